/*
 * Process-wide singleton that reports whatever activity is on top of ActivityStack when asked.
 */
package cn.com.milalix.prpen.app;

import android.app.Activity;

import cn.com.milalix.prpen.manager.ActivityStack;

/**
 * The current activity, as ActivityStack tracks it.
 */
public class AppManager {
    /**
     * Created eagerly when the class loads.
     */
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }
}
