/*
 * ButterKnife binder for ResourceDownloadActivity: bind looks up the thumbnail, name, brand and
 * terminal-list views in the source and stores them in the target's fields, and unbind clears
 * those fields again.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class ResourceDownloadActivity$$ViewBinder<T extends ResourceDownloadActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Lets the AppBarActivity binder fill the base class's fields before this class binds its own
    // four.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, quoting the field description, when the layout lacks the id, so a
    // missing view fails at bind time and not at first use.
    view = finder.findRequiredView(source, R.id.res_thumb, "field 'mTvIcon'");
    target.mTvIcon = finder.castView(view, R.id.res_thumb, "field 'mTvIcon'");
    view = finder.findRequiredView(source, R.id.res_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.res_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.res_brand, "field 'mTvBrand'");
    target.mTvBrand = finder.castView(view, R.id.res_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.res_terminal, "field 'mRvTerminal'");
    target.mRvTerminal = finder.castView(view, R.id.res_terminal, "field 'mRvTerminal'");
  }

  @Override public void unbind(T target) {
    // Clears the base fields first, then nulls these four so the activity no longer holds the
    // views.
    super.unbind(target);

    target.mTvIcon = null;
    target.mTvName = null;
    target.mTvBrand = null;
    target.mRvTerminal = null;
  }
}
