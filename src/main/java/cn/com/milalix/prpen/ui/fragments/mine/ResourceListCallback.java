/*
 * Handles the reply listing the pen's download queue.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;

/**
 * The whole download queue of the pen; it replaces the shown list.
 */
class ResourceListCallback extends ResponseListener<ArrayContent<DownloadInfo>> {

    final DownloadTaskFragment fragment;
    final boolean isRefresh, isFirst;

    ResourceListCallback(DownloadTaskFragment fragment, boolean isRefresh, boolean isFirst) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.isFirst = isFirst;
    }

    @Override public void onSuccess(ArrayContent<DownloadInfo> data, String message) {
        // The list is copied into a new ArrayList, so later in-place row replacements do not write
        // into the response object. A null reply or null content gives an empty list.
        fragment.downloadList = data != null && data.getContent() != null
                ? new ArrayList<>(data.getContent()) : new ArrayList<DownloadInfo>();
        // The count and the list are updated before notifyDataSetChanged, so the adapter sees both
        // in step.
        fragment.itemCount = fragment.downloadList.size();
        fragment.setHasLoadedAll(true);
        fragment.notifyDataSetChanged();
        fragment.setComplete();
    }

    /**
     * On failure the previous list stays shown and only the loading state ends.
     */
    @Override public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
