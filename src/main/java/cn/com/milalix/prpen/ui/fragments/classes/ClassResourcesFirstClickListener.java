/*
 * Debounced click listener attached by ClassResourcesFragment's ButterKnife binder; each accepted
 * click passes the clicked view itself to the fragment's onViewClick.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassResourcesFirstClickListener extends DebouncingOnClickListener {
  final ClassResourcesFragment$$ViewBinder binder;
  final ClassResourcesFragment fragment;

  ClassResourcesFirstClickListener(ClassResourcesFragment$$ViewBinder binder,
      ClassResourcesFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
