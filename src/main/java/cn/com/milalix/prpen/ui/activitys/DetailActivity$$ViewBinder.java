/*
 * Binds the comment RecyclerView of a DetailActivity on top of whatever the parent binder sets for
 * AppBarActivity.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // The parent binder runs first so inherited views are set; unbind likewise clears them through
    // super before nulling mRvComments.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.detail_comments, "field 'mRvComments'");
    target.mRvComments = finder.castView(view, R.id.detail_comments, "field 'mRvComments'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRvComments = null;
  }
}
