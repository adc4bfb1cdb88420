/*
 * Handles the reply to a baby name change: on success the screen closes with the new name, on
 * failure it stays open and shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.http.ResponseListener;

class SaveBabyNameListener extends ResponseListener {
    final EditNameActivity activity;
    final String name;

    SaveBabyNameListener(EditNameActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.finishWithName(name);
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
