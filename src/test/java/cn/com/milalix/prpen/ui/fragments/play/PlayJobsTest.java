/*
 * Drives the play tab page. One test opens a podcaster and an album from their tabs and checks the
 * lists they show. The other selects a whole play list in multi-select mode and downloads it to
 * the pen, twice: first with no bound pen, expecting a refusal toast, then after binding one,
 * reading each resource's status for that pen. The 1600dp screen height lets more rows be laid out
 * at once.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.LibraryTest;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.yudian.readcloud.R;

/** Multi-select in a play list to download to the pen; podcasters and albums. */
@Config(qualifiers = "h1600dp")
public class PlayJobsTest extends LibraryTest {
    @Test
    public void podcasterAndAlbumListTheirResources() throws Exception {
        Activity a = host(new PlayPagerFragment());
        click(a, "主播");
        click(a, "故事大王");
        ContainerActivity podcaster = follow(a, ContainerActivity.class);
        await(podcaster, "三只小猪");
        await(podcaster, "小熊过河（故事音频）");
        // After the scroll, choosing the 经典童话 album must narrow the list: 三只小猪 stays and
        // 小熊过河（故事音频） goes.
        scrollDown(podcaster);
        click(podcaster, "经典童话");
        waitFor(300);
        assertTrue(texts(podcaster).contains("三只小猪"));
        assertTrue(!texts(podcaster).contains("小熊过河（故事音频）"));
        click(a, "专辑");
        click(a, "国学启蒙");
        ContainerActivity album = follow(a, ContainerActivity.class);
        await(album, "静夜思");
        await(album, "三字经 第一讲");
    }

    /**
     * Opens the 睡前故事 list, enters multi-select with tab_more_check, then clicks every returned
     * view whose id is iv_check, ticking each of those rows.
     */
    private ContainerActivity selectAll(Activity a) throws Exception {
        click(a, "睡前故事");
        ContainerActivity list = follow(a, ContainerActivity.class);
        await(list, "月亮船");
        tap(list, R.id.tab_more_check);
        waitFor(40);
        for (View v : shown(list.getWindow().getDecorView(), new ArrayList<>())) {
            if (v.getId() == R.id.iv_check) v.performClick();
        }
        return list;
    }

    @Test
    public void checkedRowsDownloadToThePen() throws Exception {
        signIn("13800000006", "secret6", "西西");
        Activity a = host(new PlayPagerFragment());
        await(a, "睡前故事");
        for (View v : shown(a.getWindow().getDecorView(), new ArrayList<>())) { // blank cells end a section, no header
            assertTrue(v.getId() != R.id.category_header_name || ((TextView) v).length() > 0);
        }
        // With no pen bound, downloading the selection must be refused by toast.
        click(selectAll(a), "下载到笔");
        assertEquals("您还未绑定任何笔", toast());

        // Binding a pen returns its info, whose id is then used to read each resource's status for
        // that pen.
        TerminalInfo pen = await(new Reply<TerminalInfo>() {{ TerminalManager.doBindTerminal(this, "小明的笔", 861700001001L); }}).data;
        click(selectAll(a), "下载到笔");
        waitFor(300);
        // After the download, none of resources 2013, 2002 and 2001 may have status 7 for the
        // bound pen.
        for (long id : new long[]{2013, 2002, 2001}) {
            ResourceInfo info = await(new Reply<ResourceInfo>() {{ ResourceManager.fetchResourceInfo(this, id, pen.getId()); }}).data;
            assertTrue(info.getName(), info.getStatus() != 7);
        }
    }
}
