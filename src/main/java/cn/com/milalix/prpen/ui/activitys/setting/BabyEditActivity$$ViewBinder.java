/*
 * Binds the baby editing layout to BabyEditActivity after the AppBarActivity binder has run. Each
 * view is fetched as required by id and cast into its field. The sex, birth, nickname and avatar
 * rows and the add button also get a click listener built from this binder and the target. The
 * sex, birth and nickname rows each come as a clickable ViewGroup paired with the TextView that
 * shows its current value. unbind nulls the nine fields but leaves the listeners on the views.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class BabyEditActivity$$ViewBinder<T extends BabyEditActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The avatar image itself gets no listener; clicks are taken by the setting_baby_avatar row
    // bound further down.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar'");
    target.mCivAvatar = finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    view = finder.findRequiredView(source, R.id.setting_baby_sex, "field 'mVgSex' and method 'doSetSex'");
    target.mVgSex = finder.castView(view, R.id.setting_baby_sex, "field 'mVgSex'");
    view.setOnClickListener(new SexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_baby_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_baby_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.setting_baby_birth, "field 'mVgBirth' and method 'doSetBirthClick'");
    target.mVgBirth = finder.castView(view, R.id.setting_baby_birth, "field 'mVgBirth'");
    view.setOnClickListener(new BirthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_baby_birth, "field 'mTvBirth'");
    target.mTvBirth = finder.castView(view, R.id.tv_baby_birth, "field 'mTvBirth'");
    view = finder.findRequiredView(source, R.id.setting_baby_nickname, "field 'mVgNickname' and method 'doSetNickname'");
    target.mVgNickname = finder.castView(view, R.id.setting_baby_nickname, "field 'mVgNickname'");
    view.setOnClickListener(new BabyNicknameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_baby_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_baby_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.setting_baby_avatar, "field 'mVgAvatar' and method 'doSetAvatarClick'");
    target.mVgAvatar = finder.castView(view, R.id.setting_baby_avatar, "field 'mVgAvatar'");
    view.setOnClickListener(new BabyAvatarClickListener(this, target));
    // The add button is both stored and made clickable, like the rows above.
    view = finder.findRequiredView(source, R.id.setting_baby_add, "field 'mBtnAdd' and method 'doAddBabyInfoClick'");
    target.mBtnAdd = finder.castView(view, R.id.setting_baby_add, "field 'mBtnAdd'");
    view.setOnClickListener(new AddBabyClickListener(this, target));
  }

  /**
   * The superclass unbind runs first, the same order as in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mCivAvatar = null;
    target.mVgSex = null;
    target.mTvSex = null;
    target.mVgBirth = null;
    target.mTvBirth = null;
    target.mVgNickname = null;
    target.mTvNickname = null;
    target.mVgAvatar = null;
    target.mBtnAdd = null;
  }
}
