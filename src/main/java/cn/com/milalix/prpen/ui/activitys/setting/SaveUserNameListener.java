/*
 * Handles the reply to a user name change, copying the new name into the session's user info
 * before closing the screen with it.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class SaveUserNameListener extends ResponseListener {
    final EditNameActivity activity;
    final String name;

    SaveUserNameListener(EditNameActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        // The cached UserInfo is changed and saved before finishWithName, so screens reading the
        // session afterwards see the new name.
        UserInfo user = UserSession.getInstance().getUserInfo();
        user.setName(name);
        UserSession.getInstance().saveUserInfo(user);
        activity.finishWithName(name);
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
