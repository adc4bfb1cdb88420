/*
 * Handles the reply to a record change: both paths hide the progress view, then success hands over
 * to EditRecordActivity.onModifySuccess and failure shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import cn.com.milalix.prpen.http.ResponseListener;

class ModifyRecordCallback extends ResponseListener {

    final EditRecordActivity activity;

    ModifyRecordCallback(EditRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.onModifySuccess();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
