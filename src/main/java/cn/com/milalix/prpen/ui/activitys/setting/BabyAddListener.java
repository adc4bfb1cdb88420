/*
 * Reply to adding a baby. Success closes the add screen with result code 1002 for its caller.
 * Failure keeps the screen open and shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.http.ResponseListener;

class BabyAddListener extends ResponseListener {
    final BabyAddActivity activity;

    BabyAddListener(BabyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        // Set before finish so the caller receives this code.
        activity.setResult(1002);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
