package cn.com.milalix.prpen.distribute;

import java.util.Locale;

public class TimeFormatter {

    /**
     * Seconds as mm:ss, for example 125 as "02:05".
     */
    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
