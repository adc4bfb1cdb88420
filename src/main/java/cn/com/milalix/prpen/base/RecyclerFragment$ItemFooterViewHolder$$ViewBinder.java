/*
 * Sets the public footer TextView of a RecyclerFragment footer holder from tv_footer under source,
 * throwing with the field name if the id is missing, and clears it on unbind.
 */
package cn.com.milalix.prpen.base;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.yudian.readcloud.R;

public class RecyclerFragment$ItemFooterViewHolder$$ViewBinder<T extends RecyclerFragment.ItemFooterViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.footer = finder.castView(finder.findRequiredView(source, R.id.tv_footer, "field 'footer'"), R.id.tv_footer, "field 'footer'");
    }

    @Override public void unbind(T target) {
        target.footer = null;
    }
}
