/*
 * Routes a debounced tap on the password row to AccountSettingActivity's onPasswordClick handler.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordClickListener extends DebouncingOnClickListener {
    final AccountSettingActivity target;

    PasswordClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onPasswordClick();
    }
}
