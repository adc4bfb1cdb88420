/*
 * Drives UploadRecordActivity's progress bar from its playback chronometer. On each tick the time
 * elapsed since the chronometer base becomes whole seconds, which are mirrored into mProgress, and
 * the timer is stopped once the bar's maximum is reached.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

import cn.com.milalix.prpen.distribute.LogUtil;

class ProgressTickListener implements Chronometer.OnChronometerTickListener {

    final UploadRecordActivity activity;

    ProgressTickListener(UploadRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Integer division truncates: a base 3500 ms before now gives 3 seconds.
        long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
        // Zero seconds and values above the maximum are ignored, so the bar is neither reset on
        // the first tick nor overfilled.
        if (seconds > 0 && seconds <= activity.mProgress.getMax()) {
            LogUtil.debug(this, "progressing value:" + activity.mProgress.getMax() + " current:" + seconds);
            activity.mProgress.setProgress((int) seconds);
            if (seconds == activity.mProgress.getMax()) {
                activity.stopTimer();
            }
        }
    }
}
