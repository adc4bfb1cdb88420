/*
 * Drives UserManager's account calls (verify code, register, login, profile) against a local
 * StandInServer and checks what each one hands to its listener. Before each test the server starts
 * on a free port and the shared static BusinessConstants.baseUrl is pointed at it. Result turns
 * each asynchronous call into a blocking step: start a call, then await() until onSuccess or
 * onFailure has run. The first test runs the calls in the order they depend on one another. The
 * second test aims at a port nobody listens on, to reach the connection-failure path.
 */
package cn.com.milalix.prpen.http.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.PhoneInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.ResponseListener;
import standin.server.StandInServer;

/** Account calls through UserManager and the Volley client against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    /**
     * Used for sending the code, for registering and for both logins, so the server links them to
     * one account.
     */
    private static final String PHONE = "13800138000";
    private StandInServer server;

    /** Records what reached the listener; Volley delivers on the main looper. */
    static class Result<T> extends ResponseListener<T> {
        T data;
        String failure;
        /**
         * Set by either callback, so await() stops whether the call succeeded or failed.
         */
        boolean done;

        @Override
        public void onSuccess(T data, String message) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
            done = true;
        }

        /**
         * Runs up to 1000 rounds of draining the main looper and sleeping 10 ms, about 10 s in
         * all, so the network thread can answer and its posted callback can run. If neither
         * callback ran by then, the test fails with "no reply".
         */
        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no reply", done);
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and port() then reads the one actually bound.
        server = StandInServer.start(0);
        // baseUrl is static and shared by every call, so it is reset before each test, including
        // after the second test overwrote it.
        BusinessConstants.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
        Result<Void> code = new Result<>();
        UserManager.fetchVerifyCode(code, new PhoneInfo(PHONE));
        assertNull(code.await().failure);
        LoginInfo info = new LoginInfo(PHONE, "secret");
        info.setName("小明");
        // Reads back the code the server issued for this phone in the previous step, so
        // registering must come after fetchVerifyCode.
        info.setVericode(server.account.codeFor(PHONE));
        Result<Void> register = new Result<>();
        UserManager.doRegisterRequest(register, info);
        assertNull(register.await().failure);

        Result<UserInfo> login = new Result<>();
        UserManager.doLoginRequest(new LoginReq(PHONE, "secret"), login);
        assertEquals("小明", login.await().data.getName());
        Result<UserInfo> profile = new Result<>();
        // Takes no phone or password and runs after the successful login, and the test checks that
        // it returns the logged-in phone.
        UserManager.fetchUserInfo(profile);
        assertEquals(PHONE, profile.await().data.getPhone());

        Result<UserInfo> wrong = new Result<>();
        UserManager.doLoginRequest(new LoginReq(PHONE, "wrong"), wrong);
        // The server's refusal text arrives as the failure message, not as data.
        assertEquals("手机号或密码错误", wrong.await().failure);
    }

    @Test
    public void loginWithoutServerReachesOnFailure() throws Exception {
        // Binding port 0 and then closing the socket yields a port with no listener, so the
        // request is refused and the client's own network-failure text reaches onFailure.
        ServerSocket free = new ServerSocket(0);
        BusinessConstants.baseUrl = "http://127.0.0.1:" + free.getLocalPort() + "/";
        free.close();
        Result<UserInfo> login = new Result<>();
        UserManager.doLoginRequest(new LoginReq(PHONE, "secret"), login);
        assertEquals("网络连接失败,请检查网络", login.await().failure);
    }
}
