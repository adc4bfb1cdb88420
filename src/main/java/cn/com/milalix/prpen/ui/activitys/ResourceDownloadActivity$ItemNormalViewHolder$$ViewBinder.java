/*
 * ButterKnife binder for the normal row holder: bind looks up the required name text and check box
 * by id and casts each into the holder's field. unbind nulls both fields.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ResourceDownloadActivity$ItemNormalViewHolder$$ViewBinder<T extends ResourceDownloadActivity$ItemNormalViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.res_name, "field 'name'");
    target.name = finder.castView(view, R.id.res_name, "field 'name'");
    // A layout without this id makes findRequiredView throw here, after the name field has already
    // been set.
    view = finder.findRequiredView(source, R.id.res_cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.res_cb, "field 'cb'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.cb = null;
  }
}
