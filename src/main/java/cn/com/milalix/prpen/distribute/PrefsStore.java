package cn.com.milalix.prpen.distribute;

import android.content.Context;

import cn.com.milalix.prpen.TerminalStore;

/**
 * 存储偏好设置
 */

public class PrefsStore {

    /**
     * Keys are prefixed with the current user key, so each user keeps separate tokens.
     */
    private static final String KEY_TOKEN_ID = "tI";
    private static final String KEY_TOKEN_ID_SHORT = "tIs";

    public static String getToken(Context context) {
        // Returns an empty string when no token is stored.
        String token = PreferenceCache.getStringPref(context
                , TerminalStore.currentUserKey() + KEY_TOKEN_ID, "");
        return token;
    }

    public static void saveToken(Context context, String token) {
        PreferenceCache.putStringPref(context
                , TerminalStore.currentUserKey() + KEY_TOKEN_ID, token);
    }
    /**
     * Stored under its own per-user key, apart from the main token.
     */
    public static String getSecondaryToken(Context context) {
        return PreferenceCache.getStringPref(context
                , TerminalStore.currentUserKey() + KEY_TOKEN_ID_SHORT, "");
    }

    public static void saveSecondaryToken(Context context,String token){
        PreferenceCache.putStringPref(context
                , TerminalStore.currentUserKey() + KEY_TOKEN_ID_SHORT, token);
    }

}
