/*
 * Shows a web page under a title bar, with its settings read from the arguments that newInstance
 * builds. Page titles replace the given title unless keepTitle is set. With needTaobaoJumpOut,
 * every link goes to CommonUtil.openExternalUrl first. A jump reported through onBeforeJump sets
 * the jump state to 1 and remembers the current URL. onResume puts the state back to 0, so
 * isJumpedOut stays true until the fragment resumes.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.distribute.JumpCallback;
import cn.com.yudian.readcloud.R;

/**
 * A web page with a title bar. With needTaobaoJumpOut, Taobao/Tmall links open in their app; the
 * jump state then stays 1 until the page is shown again.
 */
public class TabWebviewFragment extends BaseFragment implements JumpCallback {
    private WebView webView;
    /**
     * 0 normally, and 1 from onBeforeJump until the next onResume.
     */
    private int jumpState;
    /**
     * The URL shown when the jump happened; it is kept after onResume resets the state.
     */
    private String goBackUrl;

    /**
     * The values go into an argument Bundle so they survive the system recreating the fragment.
     */
    public static TabWebviewFragment newInstance(String title, boolean keepTitle, String url,
                                                 boolean needTaobaoJumpOut, boolean supportBottomController) {
        TabWebviewFragment fragment = new TabWebviewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("keepTitle", keepTitle);
        args.putString("url", url);
        args.putBoolean("needTaobaoJumpOut", needTaobaoJumpOut);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_webview;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        final Bundle args = getArguments();
        final TextView title = (TextView) view.findViewById(R.id.web_title);
        title.setText(args.getString("title"));
        webView = (WebView) view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The flag is read for every title, so with keepTitle the title given at creation
                // stays.
                if (!args.getBoolean("keepTitle")) {
                    title.setText(pageTitle);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without the flag, returning false lets the WebView load every link itself.
                if (!args.getBoolean("needTaobaoJumpOut")) {
                    return false;
                }
                int result = CommonUtil.openExternalUrl(getActivity(), url, TabWebviewFragment.this);
                // Traced by result: 2 loads CommonUtil.toHttpUrl(url) in this view and returns
                // true. 1 returns false, so the WebView loads the original URL. Any other value
                // returns true, and nothing is loaded here.
                if (result == 2) {
                    view.loadUrl(CommonUtil.toHttpUrl(url));
                }
                return result != 1;
            }
        });
        webView.loadUrl(args.getString("url"));
    }

    @Override
    public void onBeforeJump() {
        jumpState = 1;
        // Taken before the page leaves, so getGoBackUrl can return where the user was.
        goBackUrl = webView.getUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first show, clears the jump flag.
        jumpState = 0;
    }

    public int getJumpState() {
        return jumpState;
    }

    public boolean isJumpedOut() {
        return jumpState == 1;
    }

    public String getCurrentUrl() {
        return webView.getUrl();
    }

    public String getGoBackUrl() {
        return goBackUrl;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void reload() {
        webView.reload();
    }

    @Override
    public boolean handleBackKeyDown() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
