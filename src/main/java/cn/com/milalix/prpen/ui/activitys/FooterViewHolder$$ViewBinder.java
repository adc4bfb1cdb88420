/*
 * Binds the single more TextView of a FooterViewHolder from the required comment_more view,
 * failing at bind time if the id is missing, and clears it again on unbind.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_more, "field 'more'");
    target.more = finder.castView(view, R.id.comment_more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.more = null;
  }
}
