/*
 * Binds RecordNoteBindNewFragment: after the pager bindings it fills mSearchEditText and sends
 * clicks on tv_search to a RecordNoteSearchClickListener holding this binder and the target.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class RecordNoteBindNewFragment$$ViewBinder<T extends RecordNoteBindNewFragment> extends PagerFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base pager fields are bound first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.et_search, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onSearchClicked'");
    view.setOnClickListener(new RecordNoteSearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Only the field is cleared; the click listener stays on the tv_search view.
    target.mSearchEditText = null;
  }
}
