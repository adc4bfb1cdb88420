/*
 * Receives the account avatar upload: when it finishes, the returned URL is written into the
 * cached user, which is saved, the image is reloaded on the UI thread and a local broadcast goes
 * out; on error the message is shown.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

/** Avatar upload: shows the new avatar and tells the drawer to reload it. */
class AvatarUploadListener implements ProgressListener<Response<String>> {
    final AccountSettingActivity activity;

    AvatarUploadListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(long total, long current) {
    }

    @Override
    public void onFinished(Response<String> response) {
        activity.dismissProgressView();
        UserSession session = UserSession.getInstance();
        UserInfo user = session.getUserInfo();
        // The response object is the new avatar URL; it replaces the old one before the save.
        user.setAvatar(response.getObject());
        session.saveUserInfo(user);
        // Only the image load is posted to the UI thread; the save and the broadcast run on the
        // thread that called onFinished.
        activity.runOnUiThread(new AvatarLoadTask(this, response));
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("cn.com.milalix.prpen.account.AVATAR_UPDATE_BROADCAST"));
    }

    @Override
    public void onError(InvocationError e) {
        activity.dismissProgressView();
        activity.showTip(e.getMessage());
    }
}
