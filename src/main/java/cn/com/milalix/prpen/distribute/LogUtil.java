/*
 * Writes a debug log tagged with the fully qualified class name of the given object, not with the
 * object itself.
 */
package cn.com.milalix.prpen.distribute;

import android.util.Log;

public class LogUtil {

    public static void debug(Object name, String msg) {
        Log.d(name.getClass().getName(), msg);
    }
}
