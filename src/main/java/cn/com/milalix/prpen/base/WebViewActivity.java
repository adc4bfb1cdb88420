/*
 * Hosts one web-page fragment full screen, built from Intent extras that the static launchers
 * write and onCreate reads back under the same keys. The back key goes to the fragment first. Each
 * onResume reads the fragment's navigation state and then finishes the activity, steps back, or
 * reloads the page once the user returns from an outside app. The launch URL is kept in openUrl so
 * that onResume can compare the page now shown against it.
 */
package cn.com.milalix.prpen.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.ui.fragments.TabWebviewFragment;
import cn.com.yudian.readcloud.R;

public class WebViewActivity extends BaseActivity {
    public static final String INTENT_SUPPORT_BOTTOM_CONTROLLER = "supportBottomController";
    public static final String INTENT_DATA_URL = "url";
    public static final String INTENT_DATA_TITLE = "title";
    public static final String INTENT_DATA_KEEP_TITLE = "keepTitle";
    public static final String INTENT_NEED_TAOBAO_JUMPOUT = "needTaobaoJumpOut";
    private Fragment mFragment;
    /**
     * URL from the launching Intent; onResume compares the fragment's current URL against it,
     * ignoring case, to decide whether to finish.
     */
    private String openUrl;

    /**
     * Launches with the bottom controller enabled. The title extra is written only when it is
     * non-empty, so an empty title reaches onCreate as null. FLAG_ACTIVITY_NEW_TASK lets callers
     * pass a Context that is not an Activity.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(INTENT_DATA_TITLE, title);
        }
        intent.putExtra(INTENT_DATA_URL, url);
        intent.putExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument launcher, plus the flag that the fragment receives as
     * needTaobaoJumpOut.
     */
    public static void startActivity(Context context, String title, String url, boolean needTaobaoJumpOut) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(INTENT_DATA_TITLE, title);
        }
        intent.putExtra(INTENT_DATA_URL, url);
        intent.putExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, true);
        intent.putExtra(INTENT_NEED_TAOBAO_JUMPOUT, needTaobaoJumpOut);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * keepTitle is the one extra the other launchers never write, so with them it reads as false
     * in onCreate.
     */
    public static void startActivity(Context context, String title, boolean keepTitle, String url, boolean needTaobaoJumpOut) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(INTENT_DATA_TITLE, title);
        }
        intent.putExtra(INTENT_DATA_URL, url);
        intent.putExtra(INTENT_DATA_KEEP_TITLE, keepTitle);
        intent.putExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, true);
        intent.putExtra(INTENT_NEED_TAOBAO_JUMPOUT, needTaobaoJumpOut);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the fragment transaction below, because the fragment is
        // placed into R.id.container from this layout.
        setContentView(R.layout.activity_web_view);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        openUrl = getIntent().getStringExtra(INTENT_DATA_URL);
        String title = getIntent().getStringExtra(INTENT_DATA_TITLE);
        // Missing boolean extras default to false; every static launcher above sets
        // supportBottomController to true.
        boolean keepTitle = getIntent().getBooleanExtra(INTENT_DATA_KEEP_TITLE, false);
        boolean supportBottomController = getIntent().getBooleanExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, false);
        boolean needTaobaoJumpOut = getIntent().getBooleanExtra(INTENT_NEED_TAOBAO_JUMPOUT, false);
        mFragment = TabWebviewFragment.newInstance(title, keepTitle, openUrl, needTaobaoJumpOut, supportBottomController);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mFragment)
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to the fragment first; when it reports the key as handled, returning
        // true keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFragment instanceof BaseFragment) {
            if (((BaseFragment) mFragment).handleBackKeyDown()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Decide whether to close, go back or reload when the page is shown again
        TabWebviewFragment openFragment = (TabWebviewFragment) mFragment;
        // Only a jump state of 1 runs the checks below; any other value leaves the page as it is.
        if (openFragment.getJumpState() == 1) {
            String currentUrl = openFragment.getCurrentUrl();
            // The page never moved off the launch URL, so the activity finishes rather than
            // showing that page again.
            if (openUrl.equalsIgnoreCase(currentUrl)) {
                if (!this.isFinishing()) {
                    finish();
                }
            } else {
                if (openFragment.isJumpedOut()) {
                    // If the current page is still a Taobao or Tmall link, the fragment goes back
                    // one page in its history, or the activity finishes when there is no history.
                    if (CommonUtil.isTaobaoUrl(currentUrl)
                            || currentUrl.startsWith("taobao://")
                            || currentUrl.startsWith("tmall://")) {
                        if (openFragment.canGoBack()) {
                            openFragment.goBack();
                        } else {
                            if (!this.isFinishing()) {
                                finish();
                            }
                        }
                    } else {
                        String goback = openFragment.getGoBackUrl();
                        // Any other page is reloaded unless it already equals the fragment's
                        // go-back URL.
                        if (!currentUrl.equalsIgnoreCase(goback)) {
                            openFragment.reload();
                        }
                    }
                }
            }
        }
    }

}
