/*
 * Sends a debounced tap to the login screen's forgot-password action. Taps that arrive in quick
 * succession after the first are dropped.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetPasswordClickListener extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginForgetPasswordClickListener(LoginActivity$$ViewBinder binder, LoginActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doForgetPassword();
    }
}
