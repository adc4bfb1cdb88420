/*
 * Forwards a click on the bound view to SettingWifiFragment.doSwitchClick. Butter Knife's
 * DebouncingOnClickListener drops repeated clicks made in quick succession.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchClickListener extends DebouncingOnClickListener {
    final SettingWifiFragment$$ViewBinder binder;
    final SettingWifiFragment target;

    SwitchClickListener(SettingWifiFragment$$ViewBinder binder, SettingWifiFragment target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Runs only for clicks that the debouncing base class passes on.
     */
    @Override public void doClick(View view) {
        target.doSwitchClick();
    }
}
