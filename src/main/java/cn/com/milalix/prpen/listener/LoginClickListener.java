/*
 * Forwards a click to onLoggedInClick only when the session reports a logged-in user; otherwise it
 * shows a not-logged-in toast and the subclass method is not called.
 */
package cn.com.milalix.prpen.listener;

import android.content.Context;
import android.view.View;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.distribute.ToastUtil;

/**
 * 仅在用户已登录时响应点击的监听器.
 */
public abstract class LoginClickListener implements View.OnClickListener {

    public abstract void onLoggedInClick(View v);

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (UserSession.getInstance().isLoggedIn()) {
            onLoggedInClick(v);
        } else {
            if (context != null)
                ToastUtil.show(context, "对不起，您尚未登录！");
        }
    }
}
