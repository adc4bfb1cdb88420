/*
 * Binds the name, state and cb fields of ResourceManagerFragment$ItemNormalViewHolder with
 * findRequiredView, which throws if the row lacks any of the three ids, and casts each view to its
 * field type. unbind nulls all three so the holder drops them.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ResourceManagerFragment$ItemNormalViewHolder$$ViewBinder<T extends ResourceManagerFragment$ItemNormalViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.res_name, "field 'name'");
    target.name = finder.castView(view, R.id.res_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.res_state, "field 'state'");
    target.state = finder.castView(view, R.id.res_state, "field 'state'");
    view = finder.findRequiredView(source, R.id.res_cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.res_cb, "field 'cb'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.state = null;
    target.cb = null;
  }
}
