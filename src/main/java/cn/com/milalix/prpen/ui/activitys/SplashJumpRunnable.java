/*
 * When run, starts login with the phone and password extras from the splash screen's intent; a
 * missing extra arrives as null.
 */
package cn.com.milalix.prpen.ui.activitys;

class SplashJumpRunnable implements Runnable {
    final SplashActivity activity;

    SplashJumpRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doLogin(activity.intent.getStringExtra("phone"), activity.intent.getStringExtra("pwd"));
    }
}
