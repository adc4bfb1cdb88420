/*
 * Receives the password dialog's result when joining a class that needs a password. An empty entry
 * shows a tip and leaves the dialog open. A non-empty entry starts the join on the activity and
 * closes the dialog, and cancelling only closes it.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.text.TextUtils;

import cn.com.milalix.prpen.ui.fragments.classes.InputPasswordFragment;
import cn.com.milalix.prpen.ui.fragments.classes.PasswordCallback;

class JoinPasswordCallback implements PasswordCallback {

    final ClassesDetailActivity activity;
    final long userId;
    final InputPasswordFragment fragment;

    JoinPasswordCallback(ClassesDetailActivity activity, long userId, InputPasswordFragment fragment) {
        this.activity = activity;
        this.userId = userId;
        this.fragment = fragment;
    }

    @Override public void onInput(String password) {
        if (TextUtils.isEmpty(password)) {
            activity.showTip("请输入密码");
        } else {
            activity.joinClass(userId, password);
            fragment.dismiss();
        }
    }

    @Override public void onCancel() {
        fragment.dismiss();
    }
}
