/*
 * Reloads the drawer's avatar image whenever the avatar-update broadcast arrives.
 * LeftDrawerFragment registers it for that action through LocalBroadcastManager and unregisters it
 * in onDestroy.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.distribute.Dimens;

//头像刷新广播接收器
class AvatarUpdateReceiver extends BroadcastReceiver {
    final LeftDrawerFragment drawer;

    AvatarUpdateReceiver(LeftDrawerFragment drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UserSession session = UserSession.getInstance();
        // Reads the avatar from the session when the broadcast arrives and draws it as a
        // Dimens.avatarSize square.
        drawer.mIVHeadPortrait.loadImage(session.getUserInfo().getAvatar(),
                Dimens.avatarSize, Dimens.avatarSize);
    }

}
