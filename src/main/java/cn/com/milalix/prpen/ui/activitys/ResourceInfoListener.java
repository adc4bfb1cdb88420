/*
 * Stores the fetched resource on the detail screen and redraws it; a failure only shows a tip.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The resource shown by the detail screen.
 */
class ResourceInfoListener extends ResponseListener<ResourceInfo> {
    final DetailActivity activity;

    ResourceInfoListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResourceInfo data, String message) {
        // The same object goes into both fields. resource keeps the resource-specific type, while
        // detailInfo is the shared slot that the record path also fills.
        activity.resource = data;
        activity.detailInfo = data;
        activity.refreshView();
    }

    @Override
    public void onFailure(String message) {
        activity.showTip(message);
    }
}
