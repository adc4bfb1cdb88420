/*
 * Binds the base recycler views through the parent binder, then reads the content_padding
 * dimension into mTopMargin in pixels. Unbind clears nothing of its own, since the margin is a
 * primitive.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class RecordRankingMoreFragment$$ViewBinder<T extends RecordRankingMoreFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mTopMargin = res.getDimensionPixelSize(R.dimen.content_padding);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
