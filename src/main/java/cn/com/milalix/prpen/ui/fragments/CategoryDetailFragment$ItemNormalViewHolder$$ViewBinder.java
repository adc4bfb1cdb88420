/*
 * Looks up the seven views of a resource row by id and assigns each to its holder field after
 * casting it, then nulls them all on unbind so the holder keeps no views afterwards. Each lookup
 * is required: a missing id makes findRequiredView fail with the field named in its message, and
 * castView reports the same field if the found view has the wrong type.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class CategoryDetailFragment$ItemNormalViewHolder$$ViewBinder<T extends CategoryDetailFragment$ItemNormalViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.iv_thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.tv_brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.tv_support, "field 'support'");
    target.support = finder.castView(view, R.id.tv_support, "field 'support'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.tv_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'age'");
    target.age = finder.castView(view, R.id.tv_age, "field 'age'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'check'");
    target.check = finder.castView(view, R.id.iv_check, "field 'check'");
  }

  /**
   * Every field assigned in bind is cleared here, in the same order.
   */
  @Override public void unbind(T target) {
    target.thumb = null;
    target.name = null;
    target.brand = null;
    target.support = null;
    target.comment = null;
    target.age = null;
    target.check = null;
  }
}
