package cn.com.milalix.prpen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.PhoneInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.VolleyClient;
import cn.com.milalix.prpen.http.biz.UserManager;
import standin.server.StandInServer;

/** Base of the jobs' tests: the app under Robolectric with its own server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        BusinessConstants.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // statics outlive a test: the session, and the screens left open, subscribed to the event bus
        UserSession.getInstance().logout();
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Lets network replies and timers run for about ms (clock advanced as much). */
    protected static void waitFor(int ms) throws InterruptedException {
        // a wait of 300 ms or more is for replies: on a loaded machine it lasts until they are in
        for (int t = 0; t < ms || ms >= 300 && t < ms + 10000 && !openRequests().isEmpty(); t += 20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Set<?> unanswered;

    /** Volley's requests not yet answered (the queue's own set, looked up once). */
    private static Set<?> openRequests() {
        if (unanswered != null) return unanswered;
        try {
            Field queue = VolleyClient.class.getDeclaredField("queue");
            Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            queue.setAccessible(true);
            current.setAccessible(true);
            return unanswered = (Set<?>) current.get(queue.get(VolleyClient.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until every request sent, and every one its replies send, has had its reply delivered. */
    protected static void awaitRequests() throws Exception {
        Set<?> open = openRequests();
        for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
            waitFor(20);
            quiet = open.isEmpty() ? quiet + 1 : 0;
        }
    }

    /** Waits until the reply has reached the listener. */
    protected static <T> Reply<T> await(Reply<T> reply) throws InterruptedException {
        for (int i = 0; i < 500 && !reply.done; i++) waitFor(20);
        assertTrue("no reply", reply.done);
        return reply;
    }

    /** Records what reached a listener. */
    public static class Reply<T> extends ResponseListener<T> {
        public T data;
        public String failure;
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
    }

    /** Registers a user at the stand-in and logs the app in as it (session cookie kept). */
    protected UserInfo loginAs(String phone, String password, String name) throws InterruptedException {
        await(new Reply<Void>() {{ UserManager.fetchVerifyCode(this, new PhoneInfo(phone)); }});
        LoginInfo info = new LoginInfo(phone, password);
        info.setName(name);
        info.setVericode(server.account.codeFor(phone));
        await(new Reply<Void>() {{ UserManager.doRegisterRequest(this, info); }});
        return await(new Reply<UserInfo>() {{ UserManager.doLoginRequest(new LoginReq(phone, password), this); }}).data;
    }

    protected static <A extends Activity> ActivityController<A> start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The next activity the app started, as the host would start it. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        assertTrue(next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return start(expected, next).get();
    }

    protected static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        calm();
        assertTrue("no view " + id, v != null && v.performClick());
    }

    /** A person taps later than ButterKnife's one-tap-per-frame guard, which a test's clock may never reach. */
    protected static void calm() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
