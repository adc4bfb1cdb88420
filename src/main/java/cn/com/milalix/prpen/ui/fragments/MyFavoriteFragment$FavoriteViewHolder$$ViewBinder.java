/*
 * Butter Knife binder for the favorite row holder: bind looks up the icon, delete button, name and
 * age views by id in source, casts each to its field's type and assigns it; unbind nulls all four.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class MyFavoriteFragment$FavoriteViewHolder$$ViewBinder<T extends MyFavoriteFragment$FavoriteViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids fails at bind time with
        // the quoted field name in the error.
        view = finder.findRequiredView(source, R.id.favorite_item_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.favorite_item_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.favorite_item_delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.favorite_item_delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.favorite_item_name, "field 'name'");
        target.name = finder.castView(view, R.id.favorite_item_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.favorite_item_age, "field 'age'");
        target.age = finder.castView(view, R.id.favorite_item_age, "field 'age'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.delete = null;
        target.name = null;
        target.age = null;
    }

}
