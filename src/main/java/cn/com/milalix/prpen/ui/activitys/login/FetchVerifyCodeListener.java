/*
 * Handles the verification code request. Success starts the register screen's countdown timer and
 * confirms the send; failure shows the message and starts no countdown.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import cn.com.milalix.prpen.http.ResponseListener;

class FetchVerifyCodeListener extends ResponseListener {
    final RegisterActivity activity;

    FetchVerifyCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        // The countdown starts only after the server has accepted the request.
        activity.countDownTimer.start();
        activity.showTip("验证码已发送");
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
