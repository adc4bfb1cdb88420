/*
 * Fills the name, extra and delete fields of a MyRecordFragment$RecordViewHolder from the row view
 * given as source; unbind sets all three back to null.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class MyRecordFragment$RecordViewHolder$$ViewBinder<T extends MyRecordFragment$RecordViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing one of these ids stops binding with an
    // error instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.record_name, "field 'name'");
    target.name = finder.castView(view, R.id.record_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.record_extra, "field 'extra'");
    target.extra = finder.castView(view, R.id.record_extra, "field 'extra'");
    view = finder.findRequiredView(source, R.id.record_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.record_delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.extra = null;
    target.delete = null;
  }
}
