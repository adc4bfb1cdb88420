package cn.com.milalix.prpen.service.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's registration, which is not rebuilt: there is nothing to register.
 */
public class PushInitializer {

    public static void init(Context context) {
    }
}
