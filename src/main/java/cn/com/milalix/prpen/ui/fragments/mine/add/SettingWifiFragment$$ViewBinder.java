/*
 * Binds SettingWifiFragment's views: finds and stores the SSID label, the password field and the
 * hints text, then attaches click listeners to the next, Wi-Fi switch and password-eye views.
 * unbind nulls only the three stored fields, because the three clickable views are never kept on
 * the target.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class SettingWifiFragment$$ViewBinder<T extends SettingWifiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports in its error when the id is missing
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.wifi_ssid, "field 'mTvSsid'");
    target.mTvSsid = finder.castView(view, R.id.wifi_ssid, "field 'mTvSsid'");
    view = finder.findRequiredView(source, R.id.wifi_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.wifi_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.tv_wifi_hints, "field 'mWifiHintsView'");
    target.mWifiHintsView = finder.castView(view, R.id.tv_wifi_hints, "field 'mWifiHintsView'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'doNextClick'");
    view.setOnClickListener(new NextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wifi_switch, "method 'doSwitchClick'");
    view.setOnClickListener(new SwitchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wifi_password_eye, "method 'doShowPassword'");
    view.setOnClickListener(new ShowPasswordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvSsid = null;
    target.mEtPassword = null;
    target.mWifiHintsView = null;
  }
}
