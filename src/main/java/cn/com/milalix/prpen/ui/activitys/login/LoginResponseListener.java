/*
 * Handles the login reply: on success it hides the progress view, writes the typed account and
 * password, the returned user and the avatar URL into UserSession, and only then starts
 * MainActivity; on failure it hides the progress view and shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.MainActivity;

/** Saves the credentials, the user and the portrait URL (keyed by the phone), then opens the main screen. */
class LoginResponseListener extends ResponseListener<UserInfo> {
    final LoginActivity activity;
    /**
     * account and pwd are the values the user typed; they are stored as entered, not read back
     * from the reply.
     */
    final String account;
    final String pwd;

    LoginResponseListener(LoginActivity activity, String account, String pwd) {
        this.activity = activity;
        this.account = account;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(UserInfo info, String message) {
        activity.dismissProgressView();
        UserSession session = UserSession.getInstance();
        session.saveCredentials(activity, account, pwd);
        session.saveUserInfo(info);
        // With a null UserInfo the user is still saved, but the per-account avatar value is
        // skipped.
        if (info != null) {
            session.saveValue(activity, account, info.getAvatar());
        }
        MainActivity.start(activity);
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
