/*
 * Extends the app bar binder. After the parent binds its fields, this binds
 * ReadBannerDetailActivity's recycler container, and unbind clears it after the parent's unbind.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class ReadBannerDetailActivity$$ViewBinder<T extends ReadBannerDetailActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_container, "field 'mRecyclerContainer'");
    target.mRecyclerContainer = finder.castView(view, R.id.recycler_container, "field 'mRecyclerContainer'");
  }

  @Override public void unbind(T target) {
    // The parent unbind runs first, then this class's own field is cleared.
    super.unbind(target);

    target.mRecyclerContainer = null;
  }
}
