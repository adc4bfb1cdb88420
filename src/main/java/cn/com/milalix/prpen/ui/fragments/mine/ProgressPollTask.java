package cn.com.milalix.prpen.ui.fragments.mine;

import java.util.TimerTask;

/**
 * Timer thread: the progress check runs on the fragment's handler.
 */
class ProgressPollTask extends TimerTask {

    final DownloadTaskFragment fragment;

    ProgressPollTask(DownloadTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        fragment.handler.sendEmptyMessage(0);
    }
}
