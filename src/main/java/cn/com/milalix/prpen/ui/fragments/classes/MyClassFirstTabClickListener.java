/*
 * Debounced listener that the MyClassFragment binder sets on the first tab; it passes the clicked
 * view to onTabClick, which picks the page by that view's index.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyClassFirstTabClickListener extends DebouncingOnClickListener {
  final MyClassFragment$$ViewBinder binder;
  final MyClassFragment fragment;

  MyClassFirstTabClickListener(MyClassFragment$$ViewBinder binder, MyClassFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTabClick(view);
  }
}
