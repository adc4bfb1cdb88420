/*
 * Binds the name label and selection indicator of a RecordNoteBindFragment$SearchSourceViewHolder
 * from the source view; unbind clears both fields.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class RecordNoteBindFragment$SearchSourceViewHolder$$ViewBinder<T extends RecordNoteBindFragment$SearchSourceViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_resource_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_resource_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'chooseView'");
    // chooseView is declared as a plain View, so the found view is assigned without castView.
    target.chooseView = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.chooseView = null;
  }
}
