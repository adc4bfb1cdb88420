/*
 * Forwards a click to SettingAliasActivity.submitAlias; DebouncingOnClickListener drops a click
 * that comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
    final SettingAliasActivity$$ViewBinder binder;
    final SettingAliasActivity target;

    OkClickListener(SettingAliasActivity$$ViewBinder binder, SettingAliasActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override public void doClick(View view) {
        target.submitAlias();
    }
}
