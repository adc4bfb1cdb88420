/*
 * Binds the thumbnail, name and age views of one resource row into the holder's fields and sets
 * them back to null on unbind. findRequiredView fails, naming the field in its message, when a
 * view id is missing from the row, and castView converts the found view to the field's type.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ClassDianDuKuFragment$ItemNormalViewHolder$$ViewBinder<T extends ClassDianDuKuFragment$ItemNormalViewHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_thumb, "field 'thumb'");
        target.thumb = finder.castView(view, R.id.iv_thumb, "field 'thumb'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'age'");
        target.age = finder.castView(view, R.id.tv_age, "field 'age'");
    }

    @Override public void unbind(T target) {
        target.thumb = null;
        target.name = null;
        target.age = null;
    }
}
