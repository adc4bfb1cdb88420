/*
 * Drives LoginActivity and RegisterActivity, which serves both sign-up and password reset, against
 * the fake account server. Before each test the session is logged out and the stored credentials
 * are cleared, so every test begins as a guest, and any account a test needs is created first
 * through loginAs. Input checks are read from the toasts shown after each tap, successful flows
 * from the next started activity, and server effects by logging in again through UserManager.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.yudian.readcloud.R;

/** Log in, continue without login, register, forgotten password, and their checks. */
public class LoginJobTest extends JobTest {

    @Before
    public void loggedOut() {
        // Clears both the in-memory session and the saved credentials, which the login test reads
        // back through loadCredentials.
        UserSession.getInstance().logout();
        UserSession.getInstance().clearSession(RuntimeEnvironment.getApplication());
    }

    private static String next(Activity a) {
        // Callers expect an activity to have been started, since a null intent makes getComponent
        // throw here.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private Activity login() {
        return start(LoginActivity.class, intent(LoginActivity.class)).get();
    }

    private static void fill(Activity a, int[] ids, String... values) {
        // Types values into the fields pairwise by index, so values needs at least as many entries
        // as ids.
        for (int i = 0; i < ids.length; i++) type(a, ids[i], values[i]);
    }

    @Test
    public void goodInputLogsInAndStoresTheCredentials() throws Exception {
        // Creates the account first, so the login below meets an existing user.
        loginAs("13800000002", "pw1234", "小红");
        Activity a = login();
        fill(a, new int[] {R.id.login_phone_number, R.id.login_password}, "13800000002", "pw1234");
        tap(a, R.id.login);
        // After a good login MainActivity starts, the phone is saved as the first stored
        // credential, and the session holds the account's name.
        waitFor(500);
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals("13800000002", UserSession.getInstance().loadCredentials(a)[0]);
        assertEquals("小红", UserSession.getInstance().getUserInfo().getName());
    }

    @Test
    public void loginRefusesEmptyFieldBadPhoneAndWrongPassword() throws Exception {
        loginAs("13800000003", "pw1234", "小刚");
        Activity a = login();
        // With the password empty, the password message comes first; a 10-digit phone then fails
        // the format check; only the wrong password gets the wrong-phone-or-password toast after
        // the pause, and nothing starts.
        type(a, R.id.login_phone_number, "13800000003");
        tap(a, R.id.login);
        assertEquals("密码不能为空", toast());
        fill(a, new int[] {R.id.login_phone_number, R.id.login_password}, "2380000000", "pw1234");
        tap(a, R.id.login);
        assertEquals("手机号码格式不正确", toast());
        fill(a, new int[] {R.id.login_phone_number, R.id.login_password}, "13800000003", "pw9999");
        tap(a, R.id.login);
        waitFor(500);
        assertEquals("手机号或密码错误", toast());
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }

    @Test
    public void guestOpensTheMainScreen() {
        Activity a = login();
        // Skipping login opens MainActivity and finishes the login screen.
        tap(a, R.id.login_ignore);
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerWithCodeThenLogIn() throws Exception {
        Activity login = login();
        tap(login, R.id.login_register);
        Activity a = follow(login, RegisterActivity.class);
        type(a, R.id.register_phone_number, "13800000004");
        // Fetching a code disables the button, and the fake server keeps the code it sent, so
        // codeFor can fill it in.
        tap(a, R.id.register_fetch_verify_code);
        waitFor(1000);
        assertFalse(a.findViewById(R.id.register_fetch_verify_code).isEnabled());
        int[] form = {R.id.register_verify_code, R.id.register_nickname, R.id.register_password, R.id.register_ensure_password};
        fill(a, form, server.account.codeFor("13800000004"), "小亮", "pw1234", "pw1234");
        // The agreement box must be ticked, as the next test shows.
        a.findViewById(R.id.register_agreement).performClick();
        tap(a, R.id.register);
        waitFor(500);
        assertEquals("注册成功", toast());
        assertTrue(a.isFinishing());
        // Logging in with the new password confirms the account was made with the chosen nickname.
        UserInfo user = await(new Reply<UserInfo>() {{ UserManager.doLoginRequest(new LoginReq("13800000004", "pw1234"), this); }}).data;
        assertEquals("小亮", user.getName());
    }

    @Test
    public void registerRefusesEmptyFieldDifferentPasswordsAndNoAgreement() {
        Activity a = start(RegisterActivity.class, intent(RegisterActivity.class)).get();
        // With nothing typed, the phone check fires first.
        tap(a, R.id.register_fetch_verify_code);
        assertEquals("手机号不能为空", toast());
        int[] form = {R.id.register_phone_number, R.id.register_verify_code, R.id.register_nickname, R.id.register_password, R.id.register_ensure_password};
        // An empty nickname is refused before the passwords are compared.
        fill(a, form, "13800000005", "123456", "", "pw1234", "pw1234");
        tap(a, R.id.register);
        assertEquals("昵称不能为空", toast());
        fill(a, form, "13800000005", "123456", "小亮", "pw1234", "pw4321");
        tap(a, R.id.register);
        assertEquals("两次输入的密码不一致", toast());
        // A mismatch clears both password fields.
        assertEquals("", text(a, R.id.register_password) + text(a, R.id.register_ensure_password));
        fill(a, form, "13800000005", "123456", "小亮", "pw1234", "pw1234");
        tap(a, R.id.register);
        assertEquals("请先阅读并同意用户协议", toast());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        loginAs("13800000006", "old123", "小芳");
        Activity login = login();
        // The forgotten-password link also opens RegisterActivity; the reset form fills a code and
        // two password fields but no nickname.
        tap(login, R.id.login_forget_password);
        Activity a = follow(login, RegisterActivity.class);
        type(a, R.id.register_phone_number, "13800000006");
        tap(a, R.id.register_fetch_verify_code);
        waitFor(500);
        int[] form = {R.id.register_verify_code, R.id.register_password, R.id.register_ensure_password};
        fill(a, form, server.account.codeFor("13800000006"), "new123", "new123");
        tap(a, R.id.register);
        waitFor(500);
        assertEquals("密码重置成功", toast());
        // Logging in with the new password succeeds and returns the original name.
        assertEquals("小芳", await(new Reply<UserInfo>() {{ UserManager.doLoginRequest(new LoginReq("13800000006", "new123"), this); }}).data.getName());
    }
}
