/*
 * Forwards a click to RegisterActivity.userAgreement; DebouncingOnClickListener drops a click that
 * comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterAgreementClickListener extends DebouncingOnClickListener {
    final RegisterActivity target;

    RegisterAgreementClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.userAgreement();
    }
}
