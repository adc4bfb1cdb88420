package cn.com.milalix.prpen.base;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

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

    @Test
    public void cancellingTheProgressDialogReachesOnProgressCancel() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showProgressView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.cancels);
    }
}
