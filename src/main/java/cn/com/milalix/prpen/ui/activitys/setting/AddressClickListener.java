/*
 * Forwards a click to AccountSettingActivity.onAddressClick; DebouncingOnClickListener drops a
 * click that comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener {
    final AccountSettingActivity target;

    AddressClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onAddressClick();
    }
}
