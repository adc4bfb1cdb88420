/*
 * Binds the three views that MainActivity's layout needs into its fields and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails with an error
 * naming the field instead of leaving a null behind.
 */
package cn.com.milalix.prpen.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class MainActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_pager, "field 'mMainPager'");
    target.mMainPager = finder.castView(view, R.id.main_pager, "field 'mMainPager'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.tab_indicator_container, "field 'mIndicatorContainer'");
    target.mIndicatorContainer = finder.castView(view, R.id.tab_indicator_container, "field 'mIndicatorContainer'");
  }

  @Override public void unbind(T target) {
    target.mMainPager = null;
    target.mDrawer = null;
    target.mIndicatorContainer = null;
  }
}
