/*
 * Finds the header's three required views in the source and assigns them. The filter recycler and
 * the more-check image are cast to their field types, while the divider is stored as a plain view.
 * A missing id makes findRequiredView fail with the quoted field description, so the header layout
 * must contain every id. Unbind clears all three fields.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class CategoryDetailFragment$ItemHeaderViewHolder$$ViewBinder<T extends CategoryDetailFragment$ItemHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_recyclerview, "field 'mTopFilterRecyclerView'");
    target.mTopFilterRecyclerView = finder.castView(view, R.id.top_recyclerview, "field 'mTopFilterRecyclerView'");
    view = finder.findRequiredView(source, R.id.tab_more_check, "field 'tabMoreCheck'");
    target.tabMoreCheck = finder.castView(view, R.id.tab_more_check, "field 'tabMoreCheck'");
    view = finder.findRequiredView(source, R.id.top_header_divider, "field 'topHeaderDivider'");
    target.topHeaderDivider = view;
  }

  @Override public void unbind(T target) {
    target.mTopFilterRecyclerView = null;
    target.tabMoreCheck = null;
    target.topHeaderDivider = null;
  }
}
