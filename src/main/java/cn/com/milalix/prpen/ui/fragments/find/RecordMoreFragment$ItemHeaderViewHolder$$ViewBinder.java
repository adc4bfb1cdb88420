/*
 * Finds the four tab image views of a RecordMoreFragment$ItemHeaderViewHolder in the source view
 * and casts them into its fields; unbind sets all four to null.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class RecordMoreFragment$ItemHeaderViewHolder$$ViewBinder<T extends RecordMoreFragment$ItemHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All four lookups are required, so the header layout must contain tab_more_check too, even
    // though the holder's constructor hides it.
    view = finder.findRequiredView(source, R.id.tab_new, "field 'tabNew'");
    target.tabNew = finder.castView(view, R.id.tab_new, "field 'tabNew'");
    view = finder.findRequiredView(source, R.id.tab_hot, "field 'tabHot'");
    target.tabHot = finder.castView(view, R.id.tab_hot, "field 'tabHot'");
    view = finder.findRequiredView(source, R.id.tab_more_download, "field 'tabMoreDownload'");
    target.tabMoreDownload = finder.castView(view, R.id.tab_more_download, "field 'tabMoreDownload'");
    view = finder.findRequiredView(source, R.id.tab_more_check, "field 'tabMoreCheck'");
    target.tabMoreCheck = finder.castView(view, R.id.tab_more_check, "field 'tabMoreCheck'");
  }

  @Override public void unbind(T target) {
    target.tabNew = null;
    target.tabHot = null;
    target.tabMoreDownload = null;
    target.tabMoreCheck = null;
  }
}
