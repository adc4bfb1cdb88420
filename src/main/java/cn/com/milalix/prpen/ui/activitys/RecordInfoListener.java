/*
 * Stores the fetched record on the detail screen and redraws it. On failure the screen keeps its
 * previous record and only shows a tip.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The record shown by the detail screen.
 */
class RecordInfoListener extends ResponseListener<RecordInfo> {
    final DetailActivity activity;

    RecordInfoListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecordInfo data, String message) {
        // The field is set before refreshView is called, so the redraw runs after the new record
        // is in place.
        activity.detailInfo = data;
        activity.refreshView();
    }

    @Override
    public void onFailure(String message) {
        activity.showTip(message);
    }
}
