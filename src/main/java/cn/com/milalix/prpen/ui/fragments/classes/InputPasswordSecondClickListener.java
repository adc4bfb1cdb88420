package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Always goes to onSecondButtonClick; the clicked view is dropped.
 */
class InputPasswordSecondClickListener extends DebouncingOnClickListener {
  final InputPasswordFragment$$ViewBinder binder;
  final InputPasswordFragment fragment;

  InputPasswordSecondClickListener(InputPasswordFragment$$ViewBinder binder,
      InputPasswordFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSecondButtonClick();
  }
}
