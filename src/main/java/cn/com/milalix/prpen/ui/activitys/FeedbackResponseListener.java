/*
 * Handles the reply to a feedback submission. Success thanks the user and closes the feedback
 * screen; failure shows the server message and leaves the screen open for another try.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.http.ResponseListener;

class FeedbackResponseListener extends ResponseListener {
    final FeedbackActivity activity;

    FeedbackResponseListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.showTip("反馈成功，谢谢！");
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.showTip(message);
    }
}
