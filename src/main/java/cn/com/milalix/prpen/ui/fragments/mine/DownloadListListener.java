/*
 * Counts the downloads that are not finished in the download list reply and writes that count to
 * MineFragment's badge.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Shows the number of unfinished downloads (status other than 1) on the header badge.
 */
class DownloadListListener extends ResponseListener<ArrayContent<DownloadInfo>> {

    final MineFragment fragment;

    DownloadListListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(ArrayContent<DownloadInfo> data, String message) {
        // Starts at zero, so a null body or null content shows a count of 0.
        int pending = 0;
        if (data != null && data.getContent() != null) {
            for (DownloadInfo info : data.getContent()) {
                // For example, statuses 1, 0 and 2 give a count of 2.
                if (info.getStatus() != 1) pending++;
            }
        }
        // When the badge view is null, the count is not shown.
        if (fragment.downloadCountView != null) {
            fragment.downloadCountView.setText(String.valueOf(pending));
            // A count of 0 hides the badge.
            fragment.downloadCountView.setVisibility(pending > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
