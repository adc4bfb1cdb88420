/*
 * Handles the reply to a download cancel. The progress view closes on both outcomes, and only a
 * successful reply removes the row.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class CancelDownloadCallback extends ResponseListener {

    final DownloadTaskFragment fragment;
    final DownloadInfo info;

    CancelDownloadCallback(DownloadTaskFragment fragment, DownloadInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.showTip("已取消下载");
        // Removes the DownloadInfo this callback was built with. If the list no longer holds it,
        // nothing is removed.
        fragment.downloadList.remove(info);
        // itemCount is re-read after the removal so it matches the list before the adapter
        // refreshes. For example, 3 rows become 2.
        fragment.itemCount = fragment.downloadList.size();
        fragment.notifyDataSetChanged();
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
