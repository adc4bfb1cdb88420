/*
 * Fills the download screen's pen list from the server and redraws the adapter.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

/**
 * The user's pens, listed to choose where the resource goes.
 */
class TerminalListListener extends ResponseListener<List<TerminalInfo>> {
    final ResourceDownloadActivity activity;

    TerminalListListener(ResourceDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TerminalInfo> data, String message) {
        activity.dismissProgressView();
        // A null list is skipped, leaving the previous list in place, which the adapter reads for
        // its counts and rows.
        if (data != null) {
            activity.terminals = data;
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
