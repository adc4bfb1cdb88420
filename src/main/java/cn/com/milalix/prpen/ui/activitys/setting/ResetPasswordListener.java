/*
 * Handles the reply to a password change: on success it updates the stored login and closes the
 * screen, on failure it shows the server message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.http.ResponseListener;

/** Stores the new password too, so that the next automatic login uses it. */
class ResetPasswordListener extends ResponseListener {
    final ResetPasswordActivity activity;

    ResetPasswordListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        String[] credentials = UserSession.getInstance().loadCredentials(activity);
        // No stored credentials means nothing is written; the saved account name, credentials[0],
        // is kept and only the password is replaced with the text of mNewPwd.
        if (credentials != null) {
            UserSession.getInstance().saveCredentials(activity, credentials[0], activity.mNewPwd.getText().toString());
        }
        activity.showTip("密码修改成功");
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
