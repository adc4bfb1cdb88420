/*
 * Closes out a baby save or delete request by hiding the progress view, showing the server message
 * and passing a result code back to the calling screen.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.http.ResponseListener;

/** A baby change saved: the list gets the result code (1002 reload, 1001 deleted, then closes). */
class BabySaveListener extends ResponseListener {
    final BabyDetailActivity activity;
    final int resultCode;

    BabySaveListener(BabyDetailActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.showTip(message);
        // The result code is set on success only, so a failed request leaves the previous result
        // in place.
        activity.setResult(resultCode);
        // Only 1001 closes the screen; any other code keeps it open with its result already set.
        if (resultCode == 1001) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
