/*
 * Fills the recommend cell holder's thumb and name fields from the item layout by id. bind fails
 * through findRequiredView if either id is missing, and unbind clears both fields so the holder
 * drops its views.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class ReadRecommendFragment$ItemNormalViewHolder$$ViewBinder<T extends ReadRecommendFragment$ItemNormalViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.read_item_thumb, "field 'thumb'");
        target.thumb = finder.castView(view, R.id.read_item_thumb, "field 'thumb'");
        view = finder.findRequiredView(source, R.id.read_item_name, "field 'name'");
        target.name = finder.castView(view, R.id.read_item_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.thumb = null;
        target.name = null;
    }
}
