/*
 * Item-click counterpart of LoginClickListener. A logged-in session passes only the position to
 * onLoggedInItemClick, while a logged-out one shows the no_login_hint string as a toast.
 */
package cn.com.milalix.prpen.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.distribute.ToastUtil;
import cn.com.yudian.readcloud.R;

/**
 * 仅在用户已登录时响应列表项点击的监听器.
 */
public abstract class LoginItemClickListener implements AdapterView.OnItemClickListener {

    public abstract void onLoggedInItemClick(int position);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The context comes from the clicked item view, so view must not be null even though only
        // position is forwarded.
        Context context = view.getContext();
        if (UserSession.getInstance().isLoggedIn()) {
            onLoggedInItemClick(position);
        } else {
            if (context != null)
                ToastUtil.show(context, context.getString(R.string.no_login_hint));
        }
    }
}
