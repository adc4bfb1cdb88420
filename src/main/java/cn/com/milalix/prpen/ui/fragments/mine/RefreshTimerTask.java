package cn.com.milalix.prpen.ui.fragments.mine;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so the refresh is handed to the UI handler.
 */
class RefreshTimerTask extends TimerTask {

    final MineFragment fragment;

    RefreshTimerTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        fragment.sendUiMessage(2);
    }
}
