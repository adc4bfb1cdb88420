/*
 * Binds the category fragment's inherited views through the parent binder, then reads the category
 * age text width dimension into textWidth, which later sizes the app bar title; unbinding only
 * delegates.
 */
package cn.com.milalix.prpen.ui.fragments;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class CategoryDetailFragment$$ViewBinder<T extends CategoryDetailFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    android.content.res.Resources res = finder.getContext(source).getResources();
    target.textWidth = res.getDimensionPixelSize(R.dimen.category_age_text_width);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
