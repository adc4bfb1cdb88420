/*
 * Exercises DetailActivity for an audio resource and for a user's own record, and the
 * ResourceDownloadActivity it opens, against the server reached through LibraryTest. Each test
 * launches the detail from a bare Robolectric activity, follows the started intent and waits for
 * texts to appear on screen. The shared AppState singleton carries a selection flag and a reload
 * flag across screens, and the audio test checks that opening a resource's detail leaves that
 * selection alone. Data the screens need, such as a record or bound pens, is created first through
 * manager calls wrapped in Reply and await.
 */
package cn.com.milalix.prpen.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.LibraryTest;
import cn.com.milalix.prpen.ui.activitys.record.AuditionActivity;
import cn.com.yudian.readcloud.R;

/** The generic detail of an audio resource and of a record, and its download to the pens the user picks. */
@Config(qualifiers = "h1600dp")
public class GenericDetailJobsTest extends LibraryTest {
    /**
     * Binds a pen to the signed-in user under an alias and serial number and returns the server's
     * TerminalInfo, whose id the status check uses.
     */
    private TerminalInfo bind(String alias, long sn) throws InterruptedException {
        return await(new Reply<TerminalInfo>() {{ TerminalManager.doBindTerminal(this, alias, sn); }}).data;
    }

    /**
     * Asks the server for a resource's status as seen from one pen; the download test compares it
     * with 7 for each pen.
     */
    private int status(long resource, long pen) throws InterruptedException {
        return await(new Reply<ResourceInfo>() {{ ResourceManager.fetchResourceInfo(this, resource, pen); }}).data.getStatus();
    }

    @Test
    public void audioDetailShowsInfoCommentsAndAudition() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets selection 2 before the detail opens, so the assertion after it can show that the
        // flag survived.
        AppState.getInstance().setSelection(2, true); // a new recording is under way
        DetailActivity.launch(from, 2001);
        DetailActivity a = follow(from, DetailActivity.class);
        await(a, "小熊过河（故事音频）");
        assertTrue(AppState.getInstance().isSelected(2)); // a resource's detail leaves it to the records
        AppState.getInstance().setReloadPending(false);
        await(a, "收藏(6)");
        await(a, "好评率100%");
        // The favourite button needs a login; with none, it only toasts the not-logged-in message.
        click(a, "收藏(6)");
        assertEquals("对不起，您尚未登录！", toast());
        // header_right on the detail opens AuditionActivity.
        tap(a, R.id.header_right);
        follow(a, AuditionActivity.class);
    }

    @Test
    public void recordDetailTakesFavouriteAndOnePraise() throws Exception {
        signIn("13800000005", "secret5", "当当");
        RecordInfo info = new RecordInfo();
        info.setName("我的故事");
        info.setType(301);
        info.setRecord("record/1");
        info.setState(1);
        await(new Reply<String>() {{ RecordManager.addRecordFile(this, info); }});
        // Uploads a record, then takes the id of the first entry on page 0, size 10, of the user's
        // records.
        long id = await(new Reply<ArrayContent<RecordInfo>>() {{ RecordManager.fetchMyRecord(this, 0, 10); }}).data.getContent().get(0).getId();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity.launchRecord(from, id, 0);
        DetailActivity a = follow(from, DetailActivity.class);
        await(a, "我的故事");
        // Waits for the detail's own requests to finish, so the counts start at 0 before the
        // praise click.
        awaitRequests();
        click(a, "赞(0)");
        await(a, "赞(1)");
        click(a, "收藏(0)");
        await(a, "收藏(1)");
        // A second praise is refused with a toast, and the count stays at 1.
        click(a, "赞(1)");
        assertEquals("您已经点过赞啦~", toast());
        tap(a, R.id.header_right);
        await(follow(a, AuditionActivity.class), "赞(1)"); // the audition gets the counts the detail holds
    }

    @Test
    public void downloadToThePensTheUserTicks() throws Exception {
        loginAs("13800000004", "secret4", "丁丁");
        // Two pens are bound, so the download screen lists both with a check box for each.
        TerminalInfo pen1 = bind("卧室的笔", 861700001001L), pen2 = bind("客厅的笔", 861700001002L);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity.launch(from, 2004);
        DetailActivity a = follow(from, DetailActivity.class);
        await(a, "三只小猪");
        waitFor(300);
        click(a, "下载到笔");
        ResourceDownloadActivity d = follow(a, ResourceDownloadActivity.class);
        await(d, "三只小猪");
        await(d, "客厅的笔");
        // Committing with no box ticked is refused with a toast.
        tap(d, R.id.res_commit);
        waitFor(40);
        assertEquals("您还未选择点读笔~", toast());
        List<CheckBox> boxes = new ArrayList<>();
        // Collects the check boxes among the shown views of the whole window; there must be
        // exactly two, one per bound pen.
        for (android.view.View v : shown(d.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof CheckBox) boxes.add((CheckBox) v);
        }
        assertEquals(2, boxes.size());
        boxes.get(0).performClick();
        boxes.get(1).performClick();
        tap(d, R.id.res_commit);
        // Polls until the download screen finishes, for up to 100 rounds, before reading its
        // toast.
        for (int i = 0; i < 100 && !d.isFinishing(); i++) waitFor(20);
        assertEquals("已添加到下载队列", toast());
        // Both pens must report a status other than 7 for resource 2004.
        assertEquals(true, status(2004, pen1.getId()) != 7 && status(2004, pen2.getId()) != 7);
    }
}
