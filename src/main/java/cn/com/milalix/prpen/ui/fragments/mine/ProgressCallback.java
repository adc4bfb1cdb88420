/*
 * Applies one download's latest state from the pen to the download-task list.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

/**
 * The pen's latest state of one download replaces the matching row.
 */
class ProgressCallback extends ResponseListener<DownloadInfo> {

    final DownloadTaskFragment fragment;

    ProgressCallback(DownloadTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(DownloadInfo data, String message) {
        // A null reply, or a fragment no longer attached, is ignored, so a detached view is never
        // touched.
        if (data == null || !fragment.isAdded()) return;
        List<DownloadInfo> list = fragment.downloadList;
        for (int i = 0; i < list.size(); i++) {
            DownloadInfo item = list.get(i);
            // A row matches on both resource id and type. Only the first match is replaced and
            // redrawn; with no match nothing changes.
            if (item.getResourceId() == data.getResourceId() && item.getType() == data.getType()) {
                list.set(i, data);
                fragment.notifyDataSetChanged();
                break;
            }
        }
    }
}
