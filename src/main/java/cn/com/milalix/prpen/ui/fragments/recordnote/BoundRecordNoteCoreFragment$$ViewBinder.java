/*
 * Binds the views of BoundRecordNoteCoreFragment on top of the parent binder. It looks up the
 * empty-list container and the copy-notes layout as required views and wires the copy button's
 * click. Unbind clears both fields.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class BoundRecordNoteCoreFragment$$ViewBinder<T extends BoundRecordNoteCoreFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent binder runs first so the inherited recycler views are set before these, and
    // unbind keeps the same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.empty_container, "field 'mEmptyContainer'");
    target.mEmptyContainer = finder.castView(view, R.id.empty_container, "field 'mEmptyContainer'");
    view = finder.findRequiredView(source, R.id.sync_notes_to_mine_layout, "field 'mCopyNotesLayout'");
    target.mCopyNotesLayout = view;
    // Only a click listener is attached here; the button view itself is not stored on the
    // fragment.
    view = finder.findRequiredView(source, R.id.copy_notes_to_mine, "method 'copyNotesToMine'");
    view.setOnClickListener(
      new CopyNotesToMineClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEmptyContainer = null;
    target.mCopyNotesLayout = null;
  }
}
