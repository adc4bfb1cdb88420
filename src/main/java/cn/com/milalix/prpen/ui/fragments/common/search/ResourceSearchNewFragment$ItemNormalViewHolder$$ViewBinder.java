/*
 * Butter Knife view binder that fills the five view fields of a ResourceSearchNewFragment
 * result-row holder from a row view and clears them again.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class ResourceSearchNewFragment$ItemNormalViewHolder$$ViewBinder<T extends ResourceSearchNewFragment$ItemNormalViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in source with findRequiredView, which makes Butter Knife fail if the view is
   * absent, then casts it to the field's type; the quoted field names appear in those error
   * messages.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.iv_thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.tv_brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'desc'");
    target.desc = finder.castView(view, R.id.tv_description, "field 'desc'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'age'");
    target.age = finder.castView(view, R.id.tv_age, "field 'age'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views reachable.
   */
  public void unbind(T target) {
    target.thumb = null;
    target.name = null;
    target.brand = null;
    target.desc = null;
    target.age = null;
  }
}
