package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

/**
 * Moves the audition bar, whose max is the track length in milliseconds, and stops the timer at
 * the end.
 */
class TimerTickListener implements Chronometer.OnChronometerTickListener {

    final AuditionActivity activity;

    TimerTickListener(AuditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        int max = activity.mProgress.getMax();
        if (max > 0) {
            activity.mProgress.setProgress((int) Math.min(elapsed, max));
            if (elapsed >= max) {
                chronometer.stop();
            }
        }
    }
}
