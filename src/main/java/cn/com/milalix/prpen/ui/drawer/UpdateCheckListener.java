/*
 * Handles the update-check response started by LeftDrawerFragment.checkUpdate. On every path it
 * dismisses the progress view, then either opens UpdateActivity or shows a toast.
 */
package cn.com.milalix.prpen.ui.drawer;

import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.distribute.ToastUtil;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.activitys.UpdateActivity;

class UpdateCheckListener extends ResponseListener {

    final LeftDrawerFragment drawer;

    UpdateCheckListener(LeftDrawerFragment drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onSuccess(Object object, String msg) {
        // The success payload is cast to UpdateInfo; if the payload is null, msg is shown as the
        // toast text.
        handleUpdateInfo((UpdateInfo) object, msg);
    }

    public void handleUpdateInfo(UpdateInfo updateInfo, String errorMessage) {
        drawer.dismissProgressView();
        if (updateInfo != null) {
            // Only a hasNew value of 1 counts as a newer version; any other value reports the
            // current version as the latest.
            if (updateInfo.getHasNew() == 1) {
                UpdateActivity.start(drawer.getActivity(), updateInfo);
            } else {
                ToastUtil.show(drawer.getActivity(), "当前版本已是最新版本");
            }
        } else {
            ToastUtil.show(drawer.getActivity(), errorMessage);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        drawer.dismissProgressView();
        ToastUtil.show(drawer.getActivity(), errorMessage);
    }
}
