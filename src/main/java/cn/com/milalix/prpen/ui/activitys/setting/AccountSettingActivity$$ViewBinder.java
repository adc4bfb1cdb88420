/*
 * Wires the account settings layout to AccountSettingActivity. bind runs the AppBarActivity binder
 * first so that it can attach its own views. It then looks up each view by id, casts it into the
 * matching target field, and gives the avatar, nickname, password and address rows click
 * listeners. The quoted descriptions only label a view in the error raised when a required view is
 * absent. unbind clears the seven fields after the superclass clears its own.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.setting_avatar, "field 'mVgAvatar' and method 'doSetAvatar'");
    target.mVgAvatar = finder.castView(view, R.id.setting_avatar, "field 'mVgAvatar'");
    // The listener keeps both this binder and the target, so a click on the row reaches the
    // activity bound here.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.civ_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.setting_nickname, "field 'mVgNickname' and method 'doSetNickname'");
    target.mVgNickname = finder.castView(view, R.id.setting_nickname, "field 'mVgNickname'");
    view.setOnClickListener(new NicknameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.setting_password, "field 'mVgPassword' and method 'doSetPassword'");
    target.mVgPassword = finder.castView(view, R.id.setting_password, "field 'mVgPassword'");
    view.setOnClickListener(new PasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // The address row has no field of its own; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.setting_address, "method 'doSetAddress'");
    view.setOnClickListener(new AddressClickListener(this, target));
  }

  /**
   * Listeners stay attached to the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPhone = null;
    target.mVgAvatar = null;
    target.mAvatar = null;
    target.mVgNickname = null;
    target.mName = null;
    target.mVgPassword = null;
    target.mTvAddress = null;
  }
}
