/*
 * Uses the same tick arithmetic as ProgressTickListener, but for RecordActivity. Whole seconds
 * elapsed since the chronometer base fill mProgress, and reaching the bar's maximum ends the
 * recording through stopRecording(2).
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

import cn.com.milalix.prpen.distribute.LogUtil;

class RecordTickListener implements Chronometer.OnChronometerTickListener {

    final RecordActivity activity;

    RecordTickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
        if (seconds > 0 && seconds <= activity.mProgress.getMax()) {
            LogUtil.debug(this, "progressing value:" + activity.mProgress.getMax() + " current:" + seconds);
            activity.mProgress.setProgress((int) seconds);
            // This fires on the exact maximum second only: with a maximum of 60, the tick at 60
            // stops recording, and later ticks fail the range test above.
            if (seconds == activity.mProgress.getMax()) {
                activity.stopRecording(2);
            }
        }
    }
}
