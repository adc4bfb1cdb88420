/*
 * Cancelling one download row hands cancelDownload the row's resource id, oid and type, the
 * fragment's terminal id, and the row's holder and DownloadInfo; cancelDownload does the work.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.beans.DownloadInfo;

class CancelClickListener implements View.OnClickListener {

    final DownloadTaskFragment fragment;
    final DownloadInfo info;
    final DownloadTaskFragment$DownloadViewHolder holder;

    CancelClickListener(DownloadTaskFragment fragment, DownloadInfo info, DownloadTaskFragment$DownloadViewHolder holder) {
        this.fragment = fragment;
        this.info = info;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        fragment.cancelDownload(info.getResourceId(), fragment.terminalId, info.getOid(), info.getType(), holder, info);
    }
}
