/*
 * Fills the note item holder's name and index text views from its inflated item view.
 * findRequiredView reports an error if either id is absent, and unbind nulls both fields so the
 * holder drops its views.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class BoundRecordNoteCoreFragment$RecordNoteViewHolder$$ViewBinder<T extends BoundRecordNoteCoreFragment$RecordNoteViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_note_item_name, "field 'name'");
    target.name = finder.castView(view, R.id.record_note_item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.record_note_item_index, "field 'index'");
    target.index = finder.castView(view, R.id.record_note_item_index, "field 'index'");
  }

  /**
   * There is no super call, because this binder implements ViewBinder directly instead of
   * extending a parent binder.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.index = null;
  }
}
