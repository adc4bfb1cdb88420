/*
 * ButterKnife binder for an upgrade row: bind looks up the icon, name, model, version and upgrade
 * views by id and casts each into the holder's field, and unbind nulls all five.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class UpgradeActivity$UpgradeViewHolder$$ViewBinder<T extends UpgradeActivity$UpgradeViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Any id missing from the row layout makes findRequiredView throw with the quoted field
    // description, leaving the fields bound so far already set.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.iv_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_model, "field 'model'");
    target.model = finder.castView(view, R.id.tv_model, "field 'model'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'version'");
    target.version = finder.castView(view, R.id.tv_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.btn_upgrade, "field 'upgrade'");
    // The cast target is the holder's declared field type, TextView, even though the id names a
    // button.
    target.upgrade = finder.castView(view, R.id.btn_upgrade, "field 'upgrade'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views.
    target.icon = null;
    target.name = null;
    target.model = null;
    target.version = null;
    target.upgrade = null;
  }
}
