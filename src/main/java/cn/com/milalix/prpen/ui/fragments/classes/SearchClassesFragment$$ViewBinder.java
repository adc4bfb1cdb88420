/*
 * ButterKnife binder for SearchClassesFragment: after the base recycler binding, it stores the
 * required search EditText in mSearchText and sets a debounced SearchClickListener on the search
 * button, which calls search(). unbind clears mSearchText so the fragment drops its view
 * reference.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class SearchClassesFragment$$ViewBinder<T extends SearchClassesFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, R.id.et_search, "field 'mSearchText'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'search'");
    view.setOnClickListener(
      new SearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSearchText = null;
  }
}
