/*
 * Butter Knife binder for the category header holder: bind looks up the two header views by id
 * inside source and stores them in the holder's fields, and unbind sets both fields back to null.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class CategoryFragment$CategoryHeaderViewHolder$$ViewBinder<T extends CategoryFragment$CategoryHeaderViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // line stays a plain View, so unlike name it needs no cast.
        view = finder.findRequiredView(source, R.id.category_header_line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.category_header_name, "field 'name'");
        target.name = finder.castView(view, R.id.category_header_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.line = null;
        target.name = null;
    }

}
