/*
 * Binds GuideActivity's pager, next button and point indicator from the source. Clicks on the next
 * button go to a listener built from this binder and the target. Unlike the feedback binder, it
 * has no parent binder to call first, and unbind clears all three fields.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.pager_guide, "field 'mGuidedPager'");
    target.mGuidedPager = finder.castView(view, R.id.pager_guide, "field 'mGuidedPager'");
    view = finder.findRequiredView(source, R.id.guide_next, "field 'mNext' and method 'goToLogin'");
    target.mNext = finder.castView(view, R.id.guide_next, "field 'mNext'");
    // The same view that was found and cast for mNext also receives the click listener, so field
    // and handler share one lookup.
    view.setOnClickListener(
      new GuideNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wheel_point_view, "field 'wheelPointView'");
    target.wheelPointView = finder.castView(view, R.id.wheel_point_view, "field 'wheelPointView'");
  }

  @Override public void unbind(T target) {
    target.mGuidedPager = null;
    target.mNext = null;
    target.wheelPointView = null;
  }
}
