/*
 * Drives MainActivity through its tab pager, a start carrying a push message, a scan result, the
 * double back press that exits, the drawer rows for guest and signed-in users, and the
 * cache-clearing dialog. Every test starts the activity through the JobTest helpers and reads
 * outcomes from toasts, started-activity intents and dialog views. Drawer rows are reached by
 * position, so the tests depend on the menu order: row 0 is the account entry, row 4 clears the
 * cache and row 5 opens About. The shared UserSession singleton is logged out after each test, so
 * a login made in one test does not carry into the next.
 */
package cn.com.milalix.prpen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.PushMessage;
import cn.com.milalix.prpen.ui.activitys.AboutActivity;
import cn.com.milalix.prpen.ui.activitys.mine.SettingAliasActivity;
import cn.com.milalix.prpen.ui.activitys.record.RecordStorage;
import cn.com.milalix.prpen.ui.activitys.setting.AccountSettingActivity;
import cn.com.yudian.readcloud.R;

/** The main shell, its drawer, clearing the cache. */
public class ShellJobsTest extends JobTest {

    @After
    public void settle() throws InterruptedException {
        // the tab pages' replies land here, not in the next test
        waitFor(500);
        UserSession.getInstance().logout();
    }

    /**
     * Pauses briefly before reading the latest toast, so a toast posted by the click just made has
     * time to appear.
     */
    private static String tip() throws InterruptedException {
        waitFor(40);
        return toast();
    }

    /**
     * Builds the drawer row for the given position straight from the adapter and fires the list's
     * item click with it, so the drawer never has to be opened; the row is returned so a caller
     * can check its label, as the About row is checked against its title.
     */
    private static View tapMenu(Activity a, int position) {
        ListView menu = (ListView) a.findViewById(R.id.drawer_menu);
        View row = menu.getAdapter().getView(position, null, menu);
        // The position doubles as the item id, so a listener keyed on either one sees the same
        // value.
        menu.performItemClick(row, position, position);
        return row;
    }

    /**
     * Sends both halves of a back key press, as a real key does, so a handler watching either the
     * down or the up event sees it.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void mainTabsPushScanAndBackTwice() throws Exception {
        MainActivity a = start(MainActivity.class, intent(MainActivity.class).putExtra("pushMessage", new PushMessage())).get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.main_pager);
        // With the pushMessage extra present, the pager opens on index 4, the last of the five tab
        // indicators checked below.
        assertEquals(4, pager.getCurrentItem());
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.tab_indicator_container);
        assertEquals(5, tabs.getChildCount());
        assertEquals("点读库", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Tab indicators map to pager pages by index: clicking child 1 selects page 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Feeds a scan result straight into onActivityResult with request code 1; the result
        // string sends the user on to SettingAliasActivity.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "861700001001"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingAliasActivity.class.getName(), next.getComponent().getClassName());

        waitFor(300);
        // The first back press only shows the press-again-to-exit toast and keeps the activity
        // alive; the second press finishes it.
        back(a);
        assertEquals("再按一次退出程序", tip());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void drawerRefusesLoginItemsWhenLoggedOut() throws Exception {
        // Logs out even though settle already did, so this test does not depend on test order.
        UserSession.getInstance().logout();
        MainActivity a = start(MainActivity.class, intent(MainActivity.class)).get();
        // Drops any activity started while MainActivity opened, so the null check below sees only
        // what the tap started.
        shadowOf(a).clearNextStartedActivities();
        // Row 0 needs a login: for a guest it shows the no-login hint and starts nothing, while
        // row 5, About, opens for anyone.
        tapMenu(a, 0);
        assertEquals(a.getString(R.string.no_login_hint), tip());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("关于我们", ((TextView) tapMenu(a, 5)).getText().toString());
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Saving the user info and starting a fresh MainActivity makes the drawer header show the
        // name and phone on two lines, and row 0 now opens AccountSettingActivity.
        UserSession.getInstance().saveUserInfo(loginAs("13900000091", "secret", "Ann"));
        a = start(MainActivity.class, intent(MainActivity.class)).get();
        assertEquals("Ann\n13900000091", text(a, R.id.drawer_user_name));
        shadowOf(a).clearNextStartedActivities();
        tapMenu(a, 0);
        assertEquals(AccountSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheRecordFolder() throws Exception {
        // Marks external storage mounted before the activity starts, so RECORD_DIR can be created
        // and written here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity a = start(MainActivity.class, intent(MainActivity.class)).get();
        File dir = new File(RecordStorage.RECORD_DIR);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.amr"))) {
            // Writes one file of 1 << 20 = 1,048,576 bytes, which the clear dialog reports as 1M.
            out.write(new byte[1 << 20]);
        }
        // Row 4 reports the cache size and asks before clearing; after confirming, the loop polls
        // for up to 100 rounds until the cleared toast appears.
        tapMenu(a, 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("缓存大小为1M,是否清理？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !"缓存已清理~".equals(tip()); i++) waitFor(20);
        assertEquals("缓存已清理~", tip());
        // dir.list() returns null if the folder itself is gone, so either an emptied folder or a
        // removed one passes.
        String[] left = dir.list();
        assertTrue(left == null || left.length == 0);
        // With nothing left, tapping row 4 again just shows the no-cache toast.
        tapMenu(a, 4);
        assertEquals("暂无缓存~", tip());
    }
}
