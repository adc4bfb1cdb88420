/*
 * Butter Knife binder for the category item holder: bind finds the name view by id in source,
 * casts it to the field's type and stores it, and unbind clears it.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class CategoryFragment$CategoryItemViewHolder$$ViewBinder<T extends CategoryFragment$CategoryItemViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.category_item_name, "field 'name'");
        target.name = finder.castView(view, R.id.category_item_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
    }

}
