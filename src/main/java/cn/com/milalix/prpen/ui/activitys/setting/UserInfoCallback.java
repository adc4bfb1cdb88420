/*
 * Handles the account info request, hiding the progress view and either filling the screen with
 * the returned UserInfo or showing the failure message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class UserInfoCallback extends ResponseListener<UserInfo> {
    final AccountSettingActivity activity;

    UserInfoCallback(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo info, String message) {
        activity.dismissProgressView();
        activity.showUserInfo(info);
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
