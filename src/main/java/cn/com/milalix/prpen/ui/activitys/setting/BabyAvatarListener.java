package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.http.ResponseListener;

/** Baby avatar uploaded: its URL is shown and kept by the screen. */
class BabyAvatarListener extends ResponseListener<String> {
    final BabyEditActivity activity;

    BabyAvatarListener(BabyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String message) {
        activity.dismissProgressView();
        activity.setAvatar(url);
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
