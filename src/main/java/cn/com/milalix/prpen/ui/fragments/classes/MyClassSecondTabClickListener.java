/*
 * Counterpart of the first tab listener for the second tab; DebouncingOnClickListener swallows
 * rapid repeat taps before onTabClick switches the pager.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyClassSecondTabClickListener extends DebouncingOnClickListener {
  final MyClassFragment$$ViewBinder binder;
  final MyClassFragment fragment;

  MyClassSecondTabClickListener(MyClassFragment$$ViewBinder binder, MyClassFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTabClick(view);
  }
}
