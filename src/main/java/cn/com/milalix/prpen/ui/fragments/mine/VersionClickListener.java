/*
 * Forwards clicks on the version row to the fragment's doTerminalUpgradeClick. The debouncing base
 * class drops rapid repeat clicks.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionClickListener extends DebouncingOnClickListener {
    final TerminalDetailFragment$$ViewBinder binder;
    final TerminalDetailFragment target;

    VersionClickListener(TerminalDetailFragment$$ViewBinder binder, TerminalDetailFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override public void doClick(View view) {
        target.doTerminalUpgradeClick();
    }
}
