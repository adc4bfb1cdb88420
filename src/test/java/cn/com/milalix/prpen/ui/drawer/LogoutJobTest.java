/*
 * Logs a user in, opens the main screen and confirms logout from the drawer. It then checks that
 * the session has ended, the stored phone is kept while the password is cleared, the login screen
 * is started, and fetching the user from the server returns no data.
 */
package cn.com.milalix.prpen.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.yudian.readcloud.R;

/** Log out from the drawer. */
public class LogoutJobTest extends JobTest {

    @Test
    public void logoutEndsTheSessionAndOpensTheLogin() throws Exception {
        UserInfo user = loginAs("13800000021", "pw1234", "小明");
        UserSession.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), "13800000021", "pw1234");
        UserSession.getInstance().saveUserInfo(user);
        Activity main = start(MainActivity.class, intent(MainActivity.class)).get();
        waitFor(300);
        // The drawer header shows the name and the phone on two lines.
        assertEquals("小明\n13800000021", text(main, R.id.drawer_user_name));
        tap(main, R.id.drawer_exit);
        // The exit dialog's content holds one container. Its first child is the option that
        // confirms logout.
        ViewGroup options = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        options.getChildAt(0).performClick();
        waitFor(500);
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Index 0 of the stored credentials is the phone, kept for the next login. Index 1, the
        // password, is emptied.
        assertEquals("13800000021", UserSession.getInstance().loadCredentials(main)[0]);
        assertEquals("", UserSession.getInstance().loadCredentials(main)[1]);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After logout, a user info request comes back without data.
        assertNull(await(new Reply<UserInfo>() {{ UserManager.fetchUserInfo(this); }}).data);
    }
}
