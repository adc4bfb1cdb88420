/*
 * Connects the shared record row holder's name, avatar, user and extra fields to the views in its
 * row by id. Unbind sets all four to null, so the holder stops referencing the row's views.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class RecordViewHolder$ItemNormalViewHolder$$ViewBinder<T extends RecordViewHolder$ItemNormalViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_record_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_record_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_user_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.item_user_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'user'");
    target.user = finder.castView(view, R.id.item_user_name, "field 'user'");
    // Extra holds either the rating summary or the no-comments text set by bindRecord.
    view = finder.findRequiredView(source, R.id.item_recode_extra, "field 'extra'");
    target.extra = finder.castView(view, R.id.item_recode_extra, "field 'extra'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.avatar = null;
    target.user = null;
    target.extra = null;
  }
}
