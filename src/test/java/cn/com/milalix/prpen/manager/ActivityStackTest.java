/*
 * Checks that ActivityStack reports the newest live activity as the top one. After that activity
 * is destroyed, both getTopActivity and getCurrentContext must fall back to the earlier activity.
 * Robolectric controllers create both activities and drive their lifecycles.
 */
package cn.com.milalix.prpen.manager;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The application's activity tracker, through which permissions and page starts find their activity. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void topIsTheNewestLiveActivityAndFallsBackWhenItDies() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityStack.getInstance().getTopActivity());
        // Runs the full pause, stop, destroy order that a finishing activity goes through, rather
        // than destroy alone.
        second.pause().stop().destroy();
        assertSame(first, ActivityStack.getInstance().getTopActivity());
        assertSame(first, ActivityStack.getInstance().getCurrentContext());
    }
}
