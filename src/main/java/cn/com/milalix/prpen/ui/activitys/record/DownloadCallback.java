package cn.com.milalix.prpen.ui.activitys.record;

import android.widget.TextView;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Marks the audition as downloaded once the pen's download queue has taken it, so a second tap
 * only shows a tip.
 */
class DownloadCallback extends ResponseListener {

    final AuditionActivity activity;
    final TextView view;

    DownloadCallback(AuditionActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.detailInfo.setDownload(true);
        view.setSelected(true);
        activity.showTip("已加入下载任务");
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
