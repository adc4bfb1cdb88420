/*
 * ButterKnife binder for UpgradeActivity: after the AppBarActivity binder runs, bind finds the
 * required pen list view and stores it in the target, and unbind clears it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class UpgradeActivity$$ViewBinder<T extends UpgradeActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Base class fields are bound first so the base screen's views are ready before this class's
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.upgrade_pen_list, "field 'mPenList'");
    target.mPenList = finder.castView(view, R.id.upgrade_pen_list, "field 'mPenList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPenList = null;
  }
}
