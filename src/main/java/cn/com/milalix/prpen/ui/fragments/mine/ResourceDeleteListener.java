/*
 * Handles the server's reply to a delete request for one resource shown in MineFragment. On
 * success it removes that entry locally and refetches the current terminal's download list. On
 * failure it only reports the message. Both paths close the fragment's long-click menu.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;

import java.util.List;

class ResourceDeleteListener extends ResponseListener {
    final MineFragment fragment;
    /**
     * The entry the request was sent for, fixed at construction; it is what removeItem gets on
     * success.
     */
    final TerminalResourceInfo resourceInfo;

    ResourceDeleteListener(MineFragment fragment, TerminalResourceInfo resourceInfo) {
        super();
        this.fragment = fragment;
        this.resourceInfo = resourceInfo;
    }

    /**
     * The long-click menu is always dismissed. The tip and the list refetch happen only when
     * removeItem returns true.
     */
    public void onResourceDeleted(List<TerminalResourceInfo> list, String msg) {
        fragment.longClickMenu.dismiss();
        if (fragment.removeItem(resourceInfo)) {
            fragment.showTip("删除资源成功");
            // The refetch goes through the fragment's own downloadListener and targets the current
            // terminal, not the one the resource came from.
            DownloadManager.fetchDownloadResourceList(fragment.downloadListener, PrpenApplication.getInstance()
                    .terminalManager.getCurrentTerminalId(), "", 99, 99);
        }
    }

    @Override
    public void onFailure(String msg) {
        fragment.showTip(msg);
        // On failure the item stays in the list.
        fragment.longClickMenu.dismiss();
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        // obj is cast to a raw List; a non-List payload would throw ClassCastException here.
        onResourceDeleted((List) obj, msg);
    }
}
