/*
 * Counts quick taps on the capacity row; the running count and the time of the last tap live on
 * the fragment, so they carry over between clicks.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.SystemClock;
import android.view.View;

import cn.com.milalix.prpen.distribute.PreferenceCache;

/**
 * Five quick taps on the capacity row show or hide the battery row (pref terminal_batter_show).
 */
class GapContainerClickListener implements View.OnClickListener {

    final TerminalDetailFragment fragment;

    GapContainerClickListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A tap within 1000 ms of the previous one extends the streak, and a slower one restarts
        // it at 1. For example, taps at 0, 400, 800, 1200 and 1600 ms reach 5. elapsedRealtime is
        // monotonic, so wall-clock changes do not break a streak.
        fragment.tapCount = now - fragment.lastTapTime < 1000 ? fragment.tapCount + 1 : 1;
        fragment.lastTapTime = now;
        if (fragment.tapCount >= 5) {
            // The count resets to 0, so a sixth quick tap starts a new streak at 1 instead of
            // toggling again.
            fragment.tapCount = 0;
            boolean shown = PreferenceCache.getBooleanPref(v.getContext(), "terminal_batter_show", false);
            PreferenceCache.putBooleanPref(v.getContext(), "terminal_batter_show", !shown);
            fragment.updateBatteryVisibility();
        }
    }
}
