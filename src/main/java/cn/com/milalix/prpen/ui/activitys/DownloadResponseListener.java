/*
 * Handles the reply to sending a resource to the chosen pens for ResourceDownloadActivity. The
 * progress view is dismissed on every outcome, and only a successful response closes the screen.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;

import java.util.List;

/**
 * Reply to sending the resource to the chosen pens: success closes the screen.
 */
class DownloadResponseListener implements Listener<Response<List<TerminalResourceInfo>>> {
    final ResourceDownloadActivity activity;

    DownloadResponseListener(ResourceDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFinished(Response<List<TerminalResourceInfo>> result) {
        activity.dismissProgressView();
        if (result != null && result.isSuccess()) {
            activity.showTip("已添加到下载队列");
            activity.finish();
        } else {
            // A failed response shows its own message, and a null result falls back to the generic
            // download-failed tip.
            activity.showTip(result != null ? result.getMessage() : "下载失败");
        }
    }

    @Override
    public void onError(InvocationError error) {
        activity.dismissProgressView();
        activity.showTip(error.getMessage());
    }
}
