/*
 * Second debounced listener from ClassResourcesFragment's binder; like the first, it forwards the
 * clicked view to onViewClick, and DebouncingOnClickListener ignores rapid repeat clicks.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassResourcesSecondClickListener extends DebouncingOnClickListener {
  final ClassResourcesFragment$$ViewBinder binder;
  final ClassResourcesFragment fragment;

  ClassResourcesSecondClickListener(ClassResourcesFragment$$ViewBinder binder,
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
