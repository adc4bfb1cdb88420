/*
 * Forwards a tap on the add control to the baby list screen's onAddClick; the debouncing base
 * drops quick repeat taps.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyAddClickListener extends DebouncingOnClickListener {
    final BabyListActivity target;

    BabyAddClickListener(BabyListActivity$$ViewBinder binder, BabyListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onAddClick();
    }
}
