package cn.com.milalix.prpen.distribute;

import android.content.Context;

import cn.com.milalix.prpen.TerminalStore;

/**
 * 存储偏好设置
 */

public class PrefsStore {

    /**
     * Keys are prefixed with the current user key, so each user keeps separate pens.
     */
    private static final String KEY_CURRENT_TERMINAL = "tI";
    private static final String KEY_TERMINAL_LIST = "tIs";

    public static String getCurrentTerminalJson(Context context) {
        // Returns an empty string when no pen is stored.
        return PreferenceCache.getStringPref(context
                , TerminalStore.currentUserKey() + KEY_CURRENT_TERMINAL, "");
    }

    public static void saveCurrentTerminalJson(Context context, String json) {
        PreferenceCache.putStringPref(context
                , TerminalStore.currentUserKey() + KEY_CURRENT_TERMINAL, json);
    }
    /**
     * Stored under its own per-user key, apart from the current pen.
     */
    public static String getTerminalListJson(Context context) {
        return PreferenceCache.getStringPref(context
                , TerminalStore.currentUserKey() + KEY_TERMINAL_LIST, "");
    }

    public static void saveTerminalListJson(Context context,String json){
        PreferenceCache.putStringPref(context
                , TerminalStore.currentUserKey() + KEY_TERMINAL_LIST, json);
    }

}
