/*
 * Drives the fetch-code button on RegisterActivity: each tick disables it and shows the seconds
 * left, and the finish re-enables it and restores its idle label.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.os.CountDownTimer;

/** Keeps the fetch-code button disabled while the countdown runs. */
class VerifyCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    VerifyCodeCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mFetchVerifyCode.setEnabled(false);
        // Integer division truncates, so with 59,500 ms left the label reads 59s.
        activity.mFetchVerifyCode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.mFetchVerifyCode.setEnabled(true);
        activity.mFetchVerifyCode.setText("获取验证码");
    }
}
