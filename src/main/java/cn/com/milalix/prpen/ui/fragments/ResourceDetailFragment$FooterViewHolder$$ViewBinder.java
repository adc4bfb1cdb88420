/*
 * Binds the footer holder's single text field by resource id, casting it to TextView, and unbind
 * clears it. A layout without that id makes binding fail.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ResourceDetailFragment$FooterViewHolder$$ViewBinder<T extends ResourceDetailFragment$FooterViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_more, "field 'more'");
    target.more = finder.castView(view, R.id.comment_more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.more = null;
  }
}
