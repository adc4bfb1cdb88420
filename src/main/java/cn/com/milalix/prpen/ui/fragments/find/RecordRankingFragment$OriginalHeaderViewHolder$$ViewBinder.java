/*
 * Connects a ranking header holder's name and more fields to the views with matching ids in its
 * row, and clears both references on unbind.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class RecordRankingFragment$OriginalHeaderViewHolder$$ViewBinder<T extends RecordRankingFragment$OriginalHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row, naming the quoted field in its
    // error.
    view = finder.findRequiredView(source, R.id.category_header_name, "field 'name'");
    target.name = finder.castView(view, R.id.category_header_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.category_header_more, "field 'more'");
    target.more = finder.castView(view, R.id.category_header_more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.more = null;
  }
}
