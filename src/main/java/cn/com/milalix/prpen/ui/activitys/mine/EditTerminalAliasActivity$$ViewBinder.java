/*
 * Wires the alias editing screen after the parent binder has run. It looks up and casts the alias
 * field and attaches a click listener to the commit view. unbind clears only the alias field.
 * findRequiredView fails with the given description if the layout lacks a view.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

public class EditTerminalAliasActivity$$ViewBinder<T extends EditTerminalAliasActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.terminal_alias, "field 'mEtAlias'");
        target.mEtAlias = finder.castView(view, R.id.terminal_alias, "field 'mEtAlias'");
        view = finder.findRequiredView(source, R.id.terminal_commit, "method 'doCommitClick'");
        // The commit view is kept only through its listener, not in a field, so unbind has nothing
        // to clear for it.
        view.setOnClickListener(new CommitClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mEtAlias = null;
    }
}
