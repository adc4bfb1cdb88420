/*
 * A ButterKnife binder for TabCategoryViewHolder$ViewHolder: bind finds the three tab image views
 * by id in the source and casts them into the holder's fields, and unbind clears the same fields.
 */
package cn.com.milalix.prpen.ui.fragments.common;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class TabCategoryViewHolder$ViewHolder$$ViewBinder<T extends TabCategoryViewHolder$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so all
        // three tab ids must exist in the view being bound.
        target.tabNew = finder.castView(finder.findRequiredView(source, R.id.tab_new, "field \'tabNew\'"), R.id.tab_new, "field \'tabNew\'");
        target.tabHot = finder.castView(finder.findRequiredView(source, R.id.tab_hot, "field \'tabHot\'"), R.id.tab_hot, "field \'tabHot\'");
        target.tabMoreDownload = finder.castView(finder.findRequiredView(source, R.id.tab_more_download, "field \'tabMoreDownload\'"), R.id.tab_more_download, "field \'tabMoreDownload\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to views that are no longer bound.
        target.tabNew = null;
        target.tabHot = null;
        target.tabMoreDownload = null;
    }
}
