package cn.com.milalix.prpen.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;

/** The library jobs' tests: the shown views of a screen found by their text. */
public abstract class LibraryTest extends JobTest {
    /** Logs in as the login screen does: the server's session and the app's. */
    protected void signIn(String phone, String password, String name) throws InterruptedException {
        UserSession.getInstance().saveUserInfo(loginAs(phone, password, name));
    }

    @After
    public void signOut() {
        UserSession.getInstance().logout();
    }

    /** The fragment in an activity of its own, as the main screen holds it. */
    protected static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    protected static List<View> shown(View v, List<View> out) {
        if (v.getVisibility() == View.VISIBLE && !(v.isLaidOut() && v.getHeight() == 0)) {
            out.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    protected static List<String> texts(Activity a) {
        List<String> texts = new ArrayList<>();
        for (View v : shown(a.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The shown view with that text, or null. */
    protected static TextView find(Activity a, String text) {
        for (View v : shown(a.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        }
        return null;
    }

    /** Waits until the text shows, and returns its view. */
    protected static TextView await(Activity a, String text) throws InterruptedException {
        for (int i = 0; i < 500 && find(a, text) == null; i++) waitFor(20);
        TextView v = find(a, text);
        assertNotNull(text + " not in " + texts(a), v);
        return v;
    }

    /** Taps the view with that text, or the row that holds it. */
    protected static void click(Activity a, String text) throws InterruptedException {
        View v = await(a, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        calm();
        v.performClick();
        waitFor(40);
    }

    /** The list of the topmost popup window (a menu that anchors to a view). */
    @SuppressWarnings("unchecked")
    protected static ListView popupList() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = (List<View>) field.get(global);
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (View v : shown(roots.get(i), new ArrayList<>())) {
                if (v instanceof ListView) return (ListView) v;
            }
        }
        throw new AssertionError("no popup");
    }

    /** Scrolls every shown list to its end (a row of tabs too). */
    protected static void scrollDown(Activity a) throws InterruptedException {
        for (View v : shown(a.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof RecyclerView) {
                v.scrollBy(100000, 100000);
                v.scrollBy(100000, 100000);
            }
        }
        waitFor(40);
    }
}
