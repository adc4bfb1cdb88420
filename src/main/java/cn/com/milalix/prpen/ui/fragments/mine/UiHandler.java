package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Handler;
import android.os.Message;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.biz.DownloadManager;

import java.util.List;

/**
 * what 1: the pen answered a player command, so its playlist is fetched again. what 3: the playlist
 * was loaded, so the playing (1) or paused (2) item becomes the footer's resource. what 2: the refresh timer fired; the download badge and, on the playlist tab, the
 * playlist are fetched again.
 */
class UiHandler extends Handler {

    final MineFragment fragment;

    UiHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void handleMessage(Message msg) {
        if (!fragment.isAdded()) {
            return;
        }
        if (msg.what == 1) {
            fragment.loadPage(1024, 0, false, true);
        } else if (msg.what == 3) {
            List<TerminalResourceInfo> playlist = fragment.contentByTab.get(1024);
            if (playlist != null) {
                for (TerminalResourceInfo info : playlist) {
                    if (info.getStatus() == 1 || info.getStatus() == 2) {
                        fragment.currentResource = info;
                        break;
                    }
                }
            }
            fragment.updateFooterPlayer();
            fragment.notifyDataSetChanged();
        } else if (msg.what == 2) {
            long terminalId = PrpenApplication.getInstance().terminalManager.getCurrentTerminalId();
            if (terminalId != -1) {
                DownloadManager.fetchDownloadResourceList(fragment.downloadListener, terminalId, "", 99, 99);
                if (fragment.getCurrentTabId() == 1024) {
                    fragment.loadPage(1024, 0, false, true);
                }
            }
        }
    }
}
