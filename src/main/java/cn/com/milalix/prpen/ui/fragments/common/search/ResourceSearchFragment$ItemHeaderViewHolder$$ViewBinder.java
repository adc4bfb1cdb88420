/*
 * Binds the header holder's only view, tv_other, into its other field, failing if that id is
 * missing, and nulls the field again on unbind.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class ResourceSearchFragment$ItemHeaderViewHolder$$ViewBinder<T extends ResourceSearchFragment$ItemHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.other = finder.castView(finder.findRequiredView(source, R.id.tv_other, "field 'other'"), R.id.tv_other, "field 'other'");
    }

    @Override
    public void unbind(T target) {
        target.other = null;
    }
}
