/*
 * Forwards a click to RegisterActivity.doRegister; DebouncingOnClickListener drops a click that
 * comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClickListener extends DebouncingOnClickListener {
    final RegisterActivity target;

    RegisterSubmitClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doRegister();
    }
}
