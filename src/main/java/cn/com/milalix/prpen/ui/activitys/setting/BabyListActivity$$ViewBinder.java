/*
 * Binds BabyListActivity's list and its add prompt after the AppBarActivity binder runs. The
 * prompt is also made clickable, and unbind nulls both fields after the superclass does.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class BabyListActivity$$ViewBinder<T extends BabyListActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_container, "field 'mRvBabys'");
    target.mRvBabys = finder.castView(view, R.id.recycler_container, "field 'mRvBabys'");
    view = finder.findRequiredView(source, R.id.baby_list_add, "field 'mTvBabyAdd' and method 'doBabyAddClick'");
    target.mTvBabyAdd = finder.castView(view, R.id.baby_list_add, "field 'mTvBabyAdd'");
    // The listener keeps this binder and the target, so a click on the prompt reaches the
    // activity.
    view.setOnClickListener(new BabyAddClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRvBabys = null;
    target.mTvBabyAdd = null;
  }
}
