/*
 * Handles the result of either the register or the password-reset request for the register screen.
 * Both outcomes dismiss the progress view and show a tip, and success also closes the screen.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.yudian.readcloud.R;

class RegisterResponseListener extends ResponseListener {

    final RegisterActivity activity;

    RegisterResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String content) {
        activity.dismissProgressView();
        activity.showTip(content);
    }

    @Override
    public void onSuccess(Object response, String content) {
        activity.dismissProgressView();
        // The same flag that chose which request to send also picks the success message.
        if (activity.resetMode) {
            activity.showTip(activity.getString(R.string.tip_reset_password_success));
        } else {
            activity.showTip(activity.getString(R.string.tip_register_success));
        }
        activity.finish();
    }
}
