/*
 * ButterKnife binder for MyClassFragment: after the base pager binding, it attaches a debounced
 * tab listener to each of the two tab views and collects the same two views into mTabViews in tab
 * order; unbind clears the array.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class MyClassFragment$$ViewBinder<T extends MyClassFragment> extends PagerFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not found, so the layout must contain both tab ids.
    view = finder.findRequiredView(source, R.id.result_0, "method 'onCreatedClassClick'");
    view.setOnClickListener(
      new MyClassFirstTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.result_1, "method 'onCreatedClassClick'");
    view.setOnClickListener(
      new MyClassSecondTabClickListener(this, target));

    target.mTabViews = Finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.result_0, "field 'mTabViews'"),
        finder.<TextView>findRequiredView(source, R.id.result_1, "field 'mTabViews'")
    );
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabViews = null;
  }
}
