/*
 * Checks BaseActivity and BaseFragment through small subclasses that count hook calls. Cancelling
 * the progress dialog must reach onProgressCancel, requests stored with setRequest must still be
 * cancellable after a collection, and a fragment's request for a result must be answered once.
 */
package cn.com.milalix.prpen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Backing out of the loading dialog lets the screen cancel its request. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        int cancels;

        @Override
        protected void onProgressCancel() {
            cancels++;
        }
    }

    public static class Part extends BaseFragment {
        int results;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results++;
        }
    }

    @Test
    public void cancellingTheProgressDialogReachesOnProgressCancel() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showProgressView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Calls cancel(), as a back press on the dialog would, not dismiss(); the looper then runs
        // whatever the cancel queued.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.cancels);
    }

    @Test
    public void requestsStayCancellableUnderAnyTag() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        screen.setRequest(1000, () -> true);
        fragment.setRequest(1000, () -> true);
        // The lambdas have no other references, so both cancels report true only if setRequest
        // keeps them alive through this collection.
        System.gc();
        assertTrue(screen.cancelRequest(1000));
        assertTrue(fragment.cancelRequest(1000));
    }

    @Test
    public void aFragmentGetsItsResultOnce() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Part part = new Part();
        screen.getSupportFragmentManager().beginTransaction().add(part, "part").commitNow();
        part.startActivityForResult(new Intent(screen, Screen.class), 7);
        // The result is delivered to the activity; the count of 1 shows that it reaches the
        // fragment, and reaches it only once.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(1, part.results);
    }
}
