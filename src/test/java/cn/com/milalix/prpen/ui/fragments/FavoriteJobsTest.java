/*
 * Favourites one reading pack and two playable resources, then opens the favourites screen. One
 * item is removed and a whole tab cleared, with the counts for types 1 and 2 read back from the
 * server. Clearing an empty tab only shows a tip and opens no confirm dialog.
 */
package cn.com.milalix.prpen.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.LibraryTest;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.yudian.readcloud.R;

/** My favourites, one removed, all cleared. */
public class FavoriteJobsTest extends LibraryTest {
    private void favourite(long id) throws InterruptedException {
        await(new Reply<Object>() {{ ResourceManager.doHandlerResource(this, "api/resource/{{id}}/favorite", id); }});
    }

    private int favourites(int type) throws InterruptedException {
        return await(new Reply<ArrayContent<ResourceInfo>>() {{ ResourceManager.fetchFavoriteList(this, 0, type); }}).data.getTotal();
    }

    @Test
    public void favouritesRemoveOneAndClearAll() throws Exception {
        signIn("13800000005", "secret5", "东东");
        favourite(1001);
        favourite(2001);
        favourite(2005);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ContainerActivity.start(from, "action_my_favorite", null);
        ContainerActivity a = follow(from, ContainerActivity.class);
        await(a, "小熊过河");
        tap(a, R.id.favorite_item_delete);
        waitFor(300);
        assertNull(find(a, "小熊过河"));
        // After removing its only item, type 1 has no favourites left on the server.
        assertEquals(0, favourites(1));
        click(a, "清空");
        assertEquals("您还未收藏任何资源", toast());
        // An empty tab only toasts, and no confirm dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Switches to the tab of playable resources, which still has two items.
        click(a, "播放资源");
        await(a, "小兔子乖乖");
        click(a, "清空");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(300);
        assertNull(find(a, "小兔子乖乖"));
        assertEquals(0, favourites(2));
    }
}
