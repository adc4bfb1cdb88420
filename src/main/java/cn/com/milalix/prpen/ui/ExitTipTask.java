/*
 * Timer task whose only work, when it runs, is to reset MainActivity's exitTipShown flag to false.
 */
package cn.com.milalix.prpen.ui;

import java.util.TimerTask;

class ExitTipTask extends TimerTask {
    final MainActivity activity;

    ExitTipTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitTipShown = false;
    }
}
