/*
 * Runs LauncherActivity several times with JobTest's helpers, relying on stored state to carry
 * over between launches within one test. The first test declines consent, then accepts it, then
 * checks that a third launch skips the panel; the second logs in through SplashActivity with good
 * stored credentials, then fails with a wrong password.
 */
package cn.com.milalix.prpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.distribute.PreferenceCache;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.SplashActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.yudian.readcloud.R;

/** Privacy consent and auto-login, from the launcher. */
public class LauncherJobTest extends JobTest {

    /**
     * Throws NullPointerException, failing the test, if the activity started nothing.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentIsAskedOnceThenTheLoginOpens() {
        UserSession.getInstance().clearSession(org.robolectric.RuntimeEnvironment.getApplication());
        Activity first = start(LauncherActivity.class, intent(LauncherActivity.class)).get();
        // Declining only closes the screen: the second launch below still shows the consent panel.
        tap(first, R.id.no_acccept_button);
        assertTrue(first.isFinishing());

        Activity second = start(LauncherActivity.class, intent(LauncherActivity.class)).get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.privacy_container).getVisibility());
        tap(second, R.id.acccept_button);
        assertEquals(LoginActivity.class.getName(), next(second));

        // Consent is stored now, so the panel stays hidden, and with no credentials the launcher
        // goes straight to login.
        Activity third = start(LauncherActivity.class, intent(LauncherActivity.class)).get();
        assertEquals(View.GONE, third.findViewById(R.id.privacy_container).getVisibility());
        assertEquals(LoginActivity.class.getName(), next(third));
    }

    @Test
    public void storedCredentialsLogInThroughTheSplash() throws Exception {
        loginAs("13800000001", "pw1234", "小明");
        // Consent is set directly, so the launcher hands over to the splash without showing the
        // panel.
        PreferenceCache.putBooleanPref(org.robolectric.RuntimeEnvironment.getApplication(), "privacy", true);
        UserSession.getInstance().saveCredentials(org.robolectric.RuntimeEnvironment.getApplication(), "13800000001", "pw1234");
        Activity launcher = start(LauncherActivity.class, intent(LauncherActivity.class)).get();
        Activity splash = follow(launcher, SplashActivity.class);
        // 1500 is at least 300, so waitFor keeps going until the splash's login request is
        // answered.
        waitFor(1500);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertEquals("小明", UserSession.getInstance().getUserInfo().getName());

        UserSession.getInstance().saveCredentials(org.robolectric.RuntimeEnvironment.getApplication(), "13800000001", "wrong");
        splash = follow(start(LauncherActivity.class, intent(LauncherActivity.class)).get(), SplashActivity.class);
        waitFor(1500);
        assertEquals(LoginActivity.class.getName(), next(splash));
    }
}
