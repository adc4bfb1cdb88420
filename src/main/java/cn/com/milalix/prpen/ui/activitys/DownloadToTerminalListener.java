package cn.com.milalix.prpen.ui.activitys;

import android.widget.TextView;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Reply to sending the detail's resource to a pen; the download button then shows it as sent.
 */
class DownloadToTerminalListener extends ResponseListener<Object> {
    final DetailActivity activity;
    final TextView view;

    DownloadToTerminalListener(DetailActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.showTip("已添加到下载队列");
        view.setSelected(true);
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
