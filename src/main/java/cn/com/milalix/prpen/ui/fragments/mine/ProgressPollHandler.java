/*
 * A Handler on the creating thread's looper that lets DownloadTaskFragment check download progress
 * when a message arrives.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Handler;
import android.os.Message;

class ProgressPollHandler extends Handler {
    final DownloadTaskFragment fragment;
    ProgressPollHandler(DownloadTaskFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Ignores the message's contents. It skips the check when there is no terminal or when
        // getWifi() is 0, and it posts no further message itself.
        if (fragment.terminal != null && fragment.terminal.getWifi() != 0)
            fragment.checkDownloadProgress();
    }
}
