/*
 * Debounced listener that the SearchClassesFragment binder sets on the search button; each
 * accepted tap runs search(), which restarts the query from page 0.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final SearchClassesFragment$$ViewBinder binder;
  final SearchClassesFragment fragment;

  SearchClickListener(SearchClassesFragment$$ViewBinder binder, SearchClassesFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.search();
  }
}
