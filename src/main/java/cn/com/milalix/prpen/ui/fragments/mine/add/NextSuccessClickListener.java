/*
 * Forwards a click on the bound view to ConnectFragment.doNextSuccess. Butter Knife's
 * DebouncingOnClickListener drops repeated clicks made in quick succession.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextSuccessClickListener extends DebouncingOnClickListener {
    final ConnectFragment$$ViewBinder binder;
    final ConnectFragment target;

    NextSuccessClickListener(ConnectFragment$$ViewBinder binder, ConnectFragment target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Runs only for clicks that the debouncing base class passes on.
     */
    @Override public void doClick(View view) {
        target.doNextSuccess();
    }
}
