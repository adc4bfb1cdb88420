/*
 * Gives fragments the same request map, progress dialog, tips and event tracking as BaseActivity,
 * plus a view lifecycle. onCreateView inflates getLayoutId(), then onViewCreated runs initData and
 * after it initView, which binds ButterKnife fields. onVisible is called from onStart and
 * setUserVisibleHint, and onInvisible from setUserVisibleHint, onPause and onDestroy, so either
 * can run more than once for one change. Page tracking uses getPageName.
 */
package cn.com.milalix.prpen.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.distribute.ToastUtil;
import cn.com.milalix.prpen.service.analytics.EventTracker;
import cn.com.milalix.prpen.widget.ProgressDialogView;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.Cancelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Fragment通用逻辑
 */
public class BaseFragment extends Fragment {

    private String mName;
    private ProgressDialogView mProgressDialogView;
    private Map<Integer, Cancelable> mRequestContainer = new HashMap<>();

    /**
     * Follows the same tag rules as BaseActivity: success only when cancel() succeeds, and failed
     * cancels stay stored.
     */
    protected boolean cancelRequest(int requestTag) {
        boolean isSucc = false;
        Cancelable request = mRequestContainer.get(requestTag);
        if (request != null) {
            if (request.cancel()) {
                synchronized (this) {
                    mRequestContainer.remove(requestTag);
                }
                isSucc = true;
            }
        }
        return isSucc;
    }

    protected void cancelRequestAll() {
        Iterator<Map.Entry<Integer, Cancelable>> iterator = mRequestContainer.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Cancelable> entry = iterator.next();
            if (entry != null) {
                Cancelable request = entry.getValue();
                if (request != null) {
                    if (request.cancel()) {
                        synchronized (this) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike BaseActivity's version, this does not post to the UI thread; the dismissal runs on
     * the calling thread.
     */
    public void dismissProgressView() {
        if (mProgressDialogView != null) {
            mProgressDialogView.dismissLoading(
                    new ProgressDialogView.OnLoadDismissListener() {

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }

    /**
     * The tracked message is traceTag, a tab, eventMsg, a tab, then the user part from
     * getTraceMsg.
     */
    public void doEventTrace(String topic, String traceTag, String eventMsg) {
        EventTracker.trackEvent(getContext(), topic, getTraceMsg(traceTag, eventMsg));
    }

    public void doHeaderRight(View view) {

    }

    /**
     * Returning 0 makes onCreateView use an empty TextView instead of inflating a layout.
     */
    protected int getLayoutId() {
        return R.layout.fragment_base;
    }

    public String getPageName() {
        return "基本页面";
    }

    protected String getTraceMsg(String tag, String traceMsg) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        StringBuilder sb = new StringBuilder(tag);
        sb.append("\t");
        sb.append(traceMsg);
        sb.append("\t");
        if (userInfo != null) {
            sb.append("操作用户: " + userInfo.getPhone());
        } else
            sb.append("匿名用户");
        return sb.toString();
    }

    public boolean handleBackKeyDown() {
        return false;
    }

    public void initData() {

    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    public boolean needReloadWhenRender() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        if (getLayoutId() == 0) {
            root = new TextView(getActivity());
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            root = inflater.inflate(getLayoutId(), container, false);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onInvisible also runs here, so after onPause it is called a second time.
        onInvisible();
        cancelRequestAll();
    }

    protected void onInvisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
        EventTracker.onPageEnd(getContext(), getPageName());
    }

    protected void onProgressCancel() {
        // empty body
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onPageStart(getContext(), getPageName());
    }

    @Override
    public void onStart() {
        super.onStart();
        onVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initView, so ButterKnife fields are not yet bound inside initData
        // on first creation.
        initData();
        initView(view);
    }

    protected void onVisible() {

    }

    protected void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The host must be an AppBarActivity or the cast throws; a null activity after detachment is
     * skipped.
     */
    public void setHeaderRight(Drawable drawable, String text) {
        AppBarActivity activity = (AppBarActivity) getActivity();
        if (activity != null) {
            activity.setRight(drawable, text);
        }
    }

    protected void setRequest(int requestTag, Cancelable task) {
        synchronized (this) {
            mRequestContainer.put(requestTag, task);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every hint change, which can come before the view exists, so onVisible and
        // onInvisible overrides cannot assume views are created.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void showProgressView() {
        dismissProgressView();
        mProgressDialogView = new ProgressDialogView(getContext());
        mProgressDialogView.setOnCancelListener(dialog -> onProgressCancel());
        mProgressDialogView.showLoading();
    }

    protected void showProgressView(String text) {
        dismissProgressView();
        mProgressDialogView = new ProgressDialogView(getContext());
        mProgressDialogView.setOnCancelListener(dialog -> onProgressCancel());
        mProgressDialogView.showLoading(text);
    }

    public void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(getActivity(), msg);
        }
    }

    public void startActivity(Class<?> target) {
        startActivity(new Intent(getActivity(), target));
    }

    protected View switchTabView(View selectedView, View originalView) {
        if (originalView != null) {
            originalView.setSelected(false);
        }
        selectedView.setSelected(true);
        return selectedView;
    }

    /**
     * Returns defaultText when origin is null, empty or the word null in any case. For example,
     * "NULL" gives defaultText, and "abc" stays "abc".
     */
    public String toString(String origin, String defaultText) {
        if (TextUtils.isEmpty(origin) || "null".equalsIgnoreCase(origin)) {
            origin = defaultText;
        }
        return origin;
    }

}
