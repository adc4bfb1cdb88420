/*
 * Connects LeftDrawerFragment's view fields and click handlers to the inflated layout. bind looks
 * up each view by id, casts it into the matching field and attaches listeners to the user name,
 * the exit button and the header container. unbind clears the four fields so the fragment no
 * longer holds its view references.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class LeftDrawerFragment$$ViewBinder<T extends LeftDrawerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so every id looked
    // up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.drawer_header_portrait, "field 'mIVHeadPortrait'");
    target.mIVHeadPortrait = finder.castView(view, R.id.drawer_header_portrait, "field 'mIVHeadPortrait'");
    view = finder.findRequiredView(source, R.id.drawer_user_name, "field 'mTVUserName' and method 'doLoginClick'");
    target.mTVUserName = finder.castView(view, R.id.drawer_user_name, "field 'mTVUserName'");
    view.setOnClickListener(new UserNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.drawer_menu, "field 'mLVMenu'");
    target.mLVMenu = finder.castView(view, R.id.drawer_menu, "field 'mLVMenu'");
    view = finder.findRequiredView(source, R.id.drawer_exit, "field 'mExit' and method 'doExitClick'");
    target.mExit = finder.castView(view, R.id.drawer_exit, "field 'mExit'");
    view.setOnClickListener(new ExitClickListener(this, target));
    // The header container only gets a listener and is stored in no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.drawer_header_container, "method 'doHeaderContainerClick'");
    view.setOnClickListener(new HeaderContainerClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mIVHeadPortrait = null;
    target.mTVUserName = null;
    target.mLVMenu = null;
    target.mExit = null;
  }
}
