/*
 * Receives the result of the automatic login started from the splash screen. Success stores the
 * credentials and user info in the shared session, then opens the main screen. Failure shows the
 * message and opens the login screen.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

/** Auto-login at start: success opens the main screen, failure the login screen. */
class LoginCallback extends ResponseListener<UserInfo> {
    final SplashActivity activity;
    final String user;
    final String pwd;

    LoginCallback(SplashActivity activity, String user, String pwd) {
        this.activity = activity;
        this.user = user;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(UserInfo info, String message) {
        UserSession session = UserSession.getInstance();
        session.saveCredentials(activity, user, pwd);
        session.saveUserInfo(info);
        // The avatar is stored under the user name only when info came back; the credentials and
        // info are saved even when info is null.
        if (info != null) {
            session.saveValue(activity, user, info.getAvatar());
        }
        MainActivity.start(activity);
    }

    @Override
    public void onFailure(String message) {
        activity.showTip(message);
        LoginActivity.start(activity);
    }
}
