/*
 * Base for the record and note tests. It logs a user in and stores the session, and seeds records
 * and bindings through RecordManager, waiting on each reply. It starts ContainerActivity screens
 * and keeps their controllers so that endScreens can tear them down after each test. Screens are
 * read by walking their visible TextViews into one |-joined string. Tests wait for text with
 * waitForShown, click with tapText, and answer dialogs through dialog, dialogText and press.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.yudian.readcloud.R;

/** Base of the record and note jobs' tests: records made at the stand-in, screens read by their texts. */
public abstract class NoteJobTest extends JobTest {
    /**
     * Id of the logged-in user, set by login; myNotes and bind send it, so login must run before
     * them.
     */
    protected long userId;
    /**
     * Controllers of the screens started by container and next, kept so that endScreens can take
     * each one down.
     */
    private final List<ActivityController<ContainerActivity>> started = new ArrayList<>();

    /** Ends the screens, so that their event subscribers hear no later test. */
    @After
    public void endScreens() {
        // Steps each screen through pause, stop and destroy, in the order its lifecycle requires.
        for (ActivityController<ContainerActivity> c : started) c.pause().stop().destroy();
    }

    protected void login(String phone) throws InterruptedException {
        // The display name is U plus the number from index 8, so an 11-digit number ending in 011
        // gives U011.
        UserInfo user = loginAs(phone, "secret", "U" + phone.substring(8));
        // Saving the user in UserSession lets screens started afterwards run as this account.
        UserSession.getInstance().saveUserInfo(user);
        userId = user.getId();
    }

    /**
     * Adds a record with type 301, a fixed file path, the given state and a 65-second duration. It
     * then returns the first entry of the user's list (start 0, max 1), which the tests take to be
     * the newest, as Second showing above First bears out.
     */
    protected RecordInfo addRecord(String name, int state) throws InterruptedException {
        RecordInfo info = new RecordInfo();
        info.setName(name);
        info.setType(301);
        info.setRecord("record/1");
        info.setState(state);
        info.setDuration(65);
        await(new Reply<String>() {{ RecordManager.addRecordFile(this, info); }});
        return await(new Reply<ArrayContent<RecordInfo>>() {{ RecordManager.fetchMyRecord(this, 0, 1); }}).data.getContent().get(0);
    }

    /**
     * from is a zero-based start in the user's notes and max the count, so note n is read at n -
     * 1.
     */
    protected List<RecordNote> myNotes(int from, int max) throws InterruptedException {
        return await(new Reply<ArrayContent<RecordNote>>() {{ RecordManager.fetchRecordNote(this, userId, from, max); }}).data.getContent();
    }

    protected void bind(int oid, long resourceId, long classId) throws InterruptedException {
        // Binds one note to one resource; the assertion fails the test at once if the reply
        // carries a failure.
        List<NodeBindData> binds = Collections.singletonList(new NodeBindData(oid, resourceId, userId, classId));
        assertTrue(await(new Reply<Void>() {{ RecordManager.addNoteResourceBind(this, binds, 0L); }}).failure == null);
    }

    /** A ContainerActivity for the action, started as the app starts it. */
    protected ContainerActivity container(String action, Bundle extras) throws InterruptedException {
        // The extras travel inside one bundle under extra_data_bundle, as the screen reads them.
        ActivityController<ContainerActivity> c = start(ContainerActivity.class, intent(ContainerActivity.class).setAction(action)
                .putExtra("extra_data_bundle", extras));
        started.add(c);
        ContainerActivity a = c.get();
        // The wait lets the screen load its data before it is read.
        waitFor(300);
        return a;
    }

    /** The ContainerActivity the screen started, as the host starts it. */
    protected ContainerActivity next(android.app.Activity from) throws InterruptedException {
        // Takes the last intent the screen started and fails unless it targets ContainerActivity.
        // That intent is started unchanged, so the new screen gets the same action and extras.
        android.content.Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", i != null && ContainerActivity.class.getName().equals(i.getComponent().getClassName()));
        ActivityController<ContainerActivity> c = start(ContainerActivity.class, i);
        started.add(c);
        waitFor(300);
        return c.get();
    }

    /** A tab page hosted as the main screen hosts it. */
    protected <F extends Fragment> F page(F fragment) throws InterruptedException {
        ContainerActivity a = container("action_tab_page", new Bundle());
        // commitNow swaps the fragment in at once, so its view exists when the method returns.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        waitFor(300);
        return fragment;
    }

    protected static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View v, List<TextView> found) {
        // A view that is not VISIBLE is skipped together with all its children, so only what a
        // user could see is collected, in tree order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) found.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
        }
    }

    protected static String shown(View root) {
        StringBuilder s = new StringBuilder();
        // Each text is followed by |, so a row showing Tale and 01:05 reads Tale|01:05|.
        for (TextView t : texts(root)) s.append(t.getText()).append('|');
        return s.toString();
    }

    /** Waits until the view shows the text. */
    protected static void waitForShown(View root, String text) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, then asserts with the whole shown
        // text as the failure message.
        for (int i = 0; i < 100 && !shown(root).contains(text); i++) waitFor(20);
        assertTrue(shown(root), shown(root).contains(text));
    }

    /** Taps the view showing the text, or its nearest clickable parent. */
    protected static void tapText(View root, String text) {
        for (TextView t : texts(root)) {
            // Only an exact text match is tapped, not a longer text that contains it.
            if (t.getText().toString().equals(text)) {
                View v = t;
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                calm();
                assertTrue(v.performClick());
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + shown(root));
    }

    protected static Dialog dialog() throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        // Re-reads the latest dialog until one is showing, for about two seconds.
        for (int i = 0; i < 100 && (d == null || !d.isShowing()); i++, d = ShadowDialog.getLatestDialog()) waitFor(20);
        assertTrue("no dialog", d != null && d.isShowing());
        return d;
    }

    protected static String dialogText() throws InterruptedException {
        return shown(dialog().getWindow().getDecorView());
    }

    protected static void press(int which) throws InterruptedException {
        ((AlertDialog) dialog()).getButton(which).performClick();
        waitFor(40);
    }

    /**
     * The positive button, passed to press.
     */
    protected static final int OK = DialogInterface.BUTTON_POSITIVE;
}
