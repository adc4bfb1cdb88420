/*
 * Binds ConnectFragment's views: finds the success button, stores it in mBtnNext and gives both
 * next buttons click listeners that call back into the target.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class ConnectFragment$$ViewBinder<T extends ConnectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_next_success, "field 'mBtnNext' and method 'doNextSuccess'");
    target.mBtnNext = finder.castView(view, R.id.btn_next_success, "field 'mBtnNext'");
    view.setOnClickListener(new NextSuccessClickListener(this, target));
    // The failure button only gets a listener and is never stored, which is why unbind clears
    // mBtnNext alone.
    view = finder.findRequiredView(source, R.id.btn_next_failure, "method 'doNextFailure'");
    view.setOnClickListener(new NextFailureClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mBtnNext = null;
  }
}
