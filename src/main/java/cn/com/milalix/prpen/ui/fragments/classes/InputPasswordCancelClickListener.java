package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Unlike the resource listeners, no view is passed on; this listener always means the cancel
 * button.
 */
class InputPasswordCancelClickListener extends DebouncingOnClickListener {
  final InputPasswordFragment$$ViewBinder binder;
  final InputPasswordFragment fragment;

  InputPasswordCancelClickListener(InputPasswordFragment$$ViewBinder binder,
      InputPasswordFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.cancel();
  }
}
