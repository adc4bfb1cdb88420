/*
 * Binds the usage row holder's date, icon and count views by id with ButterKnife's Finder. Each
 * view is looked up as required and cast to its field's type, and unbind nulls the same three
 * fields.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class TerminalUsageFragment$UsageViewHolder$$ViewBinder<T extends TerminalUsageFragment$UsageViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_pen_usage_date, "field 'date'");
        target.date = finder.castView(view, R.id.item_pen_usage_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.item_pen_usage_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.item_pen_usage_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.item_pen_usage_count, "field 'count'");
        target.count = finder.castView(view, R.id.item_pen_usage_count, "field 'count'");
    }

    @Override
    public void unbind(T target) {
        target.date = null;
        target.icon = null;
        target.count = null;
    }
}
