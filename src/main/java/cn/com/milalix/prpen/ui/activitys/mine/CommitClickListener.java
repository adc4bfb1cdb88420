/*
 * Forwards a click to EditTerminalAliasActivity.commitAlias; DebouncingOnClickListener drops a
 * click that comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
    final EditTerminalAliasActivity$$ViewBinder binder;
    final EditTerminalAliasActivity target;

    CommitClickListener(EditTerminalAliasActivity$$ViewBinder binder, EditTerminalAliasActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override public void doClick(View view) {
        target.commitAlias();
    }
}
