/*
 * Wires AppBarActivity's header views to its fields and click handlers. bind looks up each view in
 * the activity's view tree, stores it in the matching package-private field, and gives the left
 * and right views listeners that call doLeftClick and doRightClick; unbind clears the fields.
 * AppBarActivity.setContentView starts binding through ButterKnife.bind, so the fields stay null
 * until then.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class AppBarActivity$$ViewBinder<T extends cn.com.milalix.prpen.base.AppBarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the view tree
    // must hold all four ids by the time bind runs.
    view = finder.findRequiredView(source, R.id.header_left, "field 'mLeft' and method 'doLeftClick'");
    target.mLeft = finder.castView(view, R.id.header_left, "field 'mLeft'");
    // The debouncing listener drops clicks that come too soon after the previous one, so a rapid
    // double tap does not run doLeftClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doLeftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.header_right, "field 'mRight' and method 'doRightClick'");
    target.mRight = finder.castView(view, R.id.header_right, "field 'mRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doRightClick();
        }
      });
    view = finder.findRequiredView(source, R.id.header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.header_tag_container, "field 'mTabContainer'");
    target.mTabContainer = finder.castView(view, R.id.header_tag_container, "field 'mTabContainer'");
  }

  @Override public void unbind(T target) {
    target.mLeft = null;
    target.mRight = null;
    target.mTitle = null;
    target.mTabContainer = null;
  }
}
