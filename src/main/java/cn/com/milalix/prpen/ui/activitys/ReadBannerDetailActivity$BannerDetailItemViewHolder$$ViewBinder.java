/*
 * Binds the six views of a banner detail item row from the source into the holder's fields:
 * thumbnail, name, brand, comment, support and age. Unbind clears all six.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ReadBannerDetailActivity$BannerDetailItemViewHolder$$ViewBinder<T extends ReadBannerDetailActivity$BannerDetailItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {

    View view;
    // Every lookup here is required, so the item layout must contain all six ids or binding fails
    // at the first one missing.
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.iv_thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.tv_brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.tv_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.tv_support, "field 'support'");
    target.support = finder.castView(view, R.id.tv_support, "field 'support'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'age'");
    target.age = finder.castView(view, R.id.tv_age, "field 'age'");
  }

  /**
   * Unbind drops only the holder's references; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.thumb = null;
    target.name = null;
    target.brand = null;
    target.comment = null;
    target.support = null;
    target.age = null;
  }
}
