/*
 * Splash screen that waits one second on its first resume and then hands control to
 * SplashJumpRunnable, or goes straight to LoginActivity when there is no intent. start passes a
 * phone and password as extras and finishes the calling activity; doLogin sends a login request
 * under request id 1 with a LoginCallback holding the same credentials.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.yudian.readcloud.R;

public class SplashActivity extends InjectActivity {
    public static void start(Activity activity, String phone, String pwd) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        activity.startActivity(intent);
        // The caller is finished right after the start, so back does not return to it.
        activity.finish();
    }

    final void doLogin(String username, String password) {
        // The request is registered under id 1; the result comes back through LoginCallback, which
        // also receives the username and password.
        setRequest(1, UserManager.doLoginRequest(
            new LoginReq(username, password),
            new LoginCallback(this, username, password)
        ));
    }

    /**
     * Guards onResume so the delayed jump is scheduled only once, even when the activity resumes
     * again before it runs.
     */
    private boolean resumed = false;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        intent = getIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!resumed) {
            resumed = true;
            if (intent != null) {
                // A Handler created here uses the main thread's looper, so the runnable runs on
                // the UI thread after the 1000 ms delay.
                Handler handler = new Handler();
                handler.postDelayed(new SplashJumpRunnable(this), 1000);
            } else {
                // Without an intent nothing can be passed on, so the screen skips the delay and
                // goes to login.
                LoginActivity.start(this);
                finish();
            }
        }
    }
}
