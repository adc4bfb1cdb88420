/*
 * Connects a ranking record holder's name, user, time and avatar fields to the views in its row by
 * id. On unbind it sets all four to null, so the row's views are no longer referenced.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class RecordRankingFragment$OriginalNormalViewHolder$$ViewBinder<T extends RecordRankingFragment$OriginalNormalViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_record_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_record_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'user'");
    target.user = finder.castView(view, R.id.item_user_name, "field 'user'");
    // The time field uses item_recode_extra, the same id the extra field uses in the more-list
    // holders.
    view = finder.findRequiredView(source, R.id.item_recode_extra, "field 'time'");
    target.time = finder.castView(view, R.id.item_recode_extra, "field 'time'");
    view = finder.findRequiredView(source, R.id.item_user_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.item_user_avatar, "field 'avatar'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.user = null;
    target.time = null;
    target.avatar = null;
  }
}
