/*
 * Binds the confirm button of InputPasswordFragment to its confirm method.
 * DebouncingOnClickListener drops clicks that arrive in quick succession, so a quick double tap
 * confirms once.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Always goes to confirm; the clicked view is dropped.
 */
class InputPasswordConfirmClickListener extends DebouncingOnClickListener {
  final InputPasswordFragment$$ViewBinder binder;
  final InputPasswordFragment fragment;

  InputPasswordConfirmClickListener(InputPasswordFragment$$ViewBinder binder,
      InputPasswordFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.confirm();
  }
}
