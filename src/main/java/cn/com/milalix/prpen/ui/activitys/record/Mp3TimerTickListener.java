package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

/**
 * Moves the bar by the milliseconds elapsed since the chronometer base; reaching the bar max ends
 * the recording.
 */
class Mp3TimerTickListener implements Chronometer.OnChronometerTickListener {

    final Mp3RecordActivity activity;

    Mp3TimerTickListener(Mp3RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        int max = activity.mProgress.getMax();
        activity.mProgress.setProgress((int) Math.min(elapsed, max));
        if (elapsed >= max) {
            activity.stopRecording();
        }
    }
}
