package cn.com.milalix.prpen.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in the order they were created, through the application's
 * lifecycle callbacks; init is called once by the application.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (mApplication != application) {
            mApplication = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * The top activity, or the application when no activity is alive.
     */
    public Context getCurrentContext() {
        Activity top = getTopActivity();
        return top != null ? top : mApplication;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
