/*
 * Reads and writes SharedPreferences values and picks the file per key: keys listed in fileNames
 * share a named file, and any other key gets a file named after itself. Every accessor goes
 * through the application context, and getFileName rejects a null or empty key with
 * IllegalArgumentException. A null Context is tolerated everywhere: writes and remove do nothing,
 * and reads return 0, an empty string or false instead of the given default.
 */
package cn.com.milalix.prpen.distribute;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PreferenceCache {
    /**
     * Map from key to file name, filled once in the static block and written nowhere else.
     */
    private static final HashMap<String, String> fileNames;

    static {
        fileNames = new HashMap<String, String>();
        fileNames.put("b", "a");
        fileNames.put("c", "a");
        fileNames.put("d", "a");
        fileNames.put("e", "a");
        fileNames.put("f", "cache");
        fileNames.put("uInfo", "cache");
    }

    public static long getLongPref(Context ctx, String key, long defaultVal) {
        if (ctx == null) {
            return 0;
        }
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(
                getFileName(key), Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultVal);
    }

    public static String getStringPref(Context ctx, String key, String defaultVal) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(
                getFileName(key), Context.MODE_PRIVATE);
        return prefs.getString(key, defaultVal);
    }

    private static String getFileName(String key) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("key == null or key is empty");
        }
        String fileName = fileNames.get(key);
        if (fileName != null) {
            return fileName;
        }
        // An unlisted key names its own file; for example, the key "token" is stored in a file
        // also called "token".
        return key;
    }

    public static void remove(Context ctx, String key) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(
                getFileName(key), Context.MODE_PRIVATE);
        // apply() updates the in-memory values at once and writes to disk in the background, so no
        // success result is returned; every put method below works the same way.
        prefs.edit().remove(key).apply();
    }

    public static boolean getBooleanPref(Context ctx, String key, boolean defaultVal) {
        if (ctx != null) {
            SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(
                    getFileName(key), Context.MODE_PRIVATE);
            return prefs.getBoolean(key, defaultVal);
        }
        return false;
    }

    public static void putLongPref(Context ctx, String key, long value) {
        if (ctx != null) {
            SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(
                    getFileName(key), Context.MODE_PRIVATE);
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static void putStringPref(Context ctx, String key, String value) {
        if (ctx != null) {
            SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(
                    getFileName(key), Context.MODE_PRIVATE);
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void putBooleanPref(Context ctx, String key, boolean value) {
        if (ctx != null) {
            SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(
                    getFileName(key), Context.MODE_PRIVATE);
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
