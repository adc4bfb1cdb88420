/*
 * Handles the update-check reply for AboutActivity, dismissing the progress view on either
 * outcome. A null result shows the server message, a new version opens UpdateActivity, and
 * otherwise a tip says the version is current.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class CheckUpdateCallback extends ResponseListener {
    final AboutActivity activity;

    CheckUpdateCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        UpdateInfo info = (UpdateInfo) data;
        if (info == null) {
            activity.showTip(message);
        } else if (info.getHasNew() == 1) {
            UpdateActivity.start(activity, info);
        } else {
            activity.showTip("当前版本已是最新版本");
        }
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
