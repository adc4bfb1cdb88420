/*
 * Hands the fetched banner topic to the banner detail screen, whose adapter then redraws from it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.text.TextUtils;

import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The banner topic: its title heads the screen and its resources fill the list.
 */
class RecommendInfoResponseListener extends ResponseListener<RecommendInfo> {
    final ReadBannerDetailActivity activity;

    RecommendInfoResponseListener(ReadBannerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecommendInfo data, String message) {
        // The progress view is hidden first on both paths, so it does not stay up after a reply.
        activity.dismissProgressView();
        activity.recommend = data;
        // A null topic or an empty title keeps the current title. recommend is still replaced,
        // even by null, and the list is refreshed.
        if (data != null && !TextUtils.isEmpty(data.getTitle())) {
            activity.setTitle(data.getTitle());
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
