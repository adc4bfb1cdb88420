package cn.com.milalix.prpen.service.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which is not rebuilt: page starts and ends and events go to
 * the log only.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void trackEvent(Context context, String eventId, String message) {
        Log.d(TAG, eventId + ": " + message);
    }
}
