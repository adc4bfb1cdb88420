package cn.com.milalix.prpen.service;

import android.content.Context;

/**
 * Stand-in: the background push service that this started is not rebuilt, so there is nothing
 * to start.
 */
public class BackgroundServiceStarter {

    public static void start(Context context) {
    }
}
