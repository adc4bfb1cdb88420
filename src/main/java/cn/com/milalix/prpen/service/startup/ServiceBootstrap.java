package cn.com.milalix.prpen.service.startup;

import android.app.Activity;

import cn.com.milalix.prpen.service.BackgroundServiceStarter;
import cn.com.milalix.prpen.service.push.PushInitializer;

/**
 * Start-up work of the main screen: the background service and push registration.
 */
public class ServiceBootstrap {

    public static void init(Activity activity) {
        BackgroundServiceStarter.start(activity.getApplicationContext());
        PushInitializer.init(activity.getApplicationContext());
    }
}
