/*
 * ButterKnife binder for the footer holder: bind finds the required commit button in the source
 * and casts it into the holder's field, and unbind clears that field.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ResourceDownloadActivity$ItemFooterViewHolder$$ViewBinder<T extends ResourceDownloadActivity$ItemFooterViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.res_commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.res_commit, "field 'commit'");
  }

  @Override public void unbind(T target) {
    // Drops the only view reference this binder set.
    target.commit = null;
  }
}
