/*
 * Opens a resource's detail screen from a bare activity and finds views by their shown text. It
 * checks the info, comments and download to the current pen, then favourite toggling and a praise
 * counted only once, then the full comment list and adding a rated comment. The h1600dp qualifier
 * gives a tall screen, so more of the detail is laid out at once.
 */
package cn.com.milalix.prpen.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.LibraryTest;
import cn.com.milalix.prpen.ui.activitys.AddCommentActivity;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.yudian.readcloud.R;

/** A resource's detail, favourite and praise, its comments. */
@Config(qualifiers = "h1600dp")
public class DetailJobsTest extends LibraryTest {
    /**
     * Starts the detail screen through its own start method and returns the screen that start
     * launched.
     */
    static ReadDetailActivity open(long id, int type) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ReadDetailActivity.start(from, id, type, 1);
        return follow(from, ReadDetailActivity.class);
    }

    private void comment(long id, String text, int score) throws InterruptedException {
        CommentInfo c = new CommentInfo();
        c.setContent(text);
        c.setScore(score);
        // Posts a comment through the app's own request, as the logged-in user.
        await(new Reply<Object>() {{ ResourceManager.addResourceComment(this, c, id); }});
    }

    @Test
    public void detailShowsInfoCommentsAndDownloadsToThePen() throws Exception {
        loginAs("13800000001", "secret1", "豆豆");
        // Binds a pen and makes it current, so the download button has a target and reads 0/1.
        TerminalInfo pen = await(new Reply<TerminalInfo>() {{ TerminalManager.doBindTerminal(this, "小明的笔", 861700001001L); }}).data;
        PrpenApplication.getInstance().terminalManager.setCurrentTerminalId(pen.getId());
        ReadDetailActivity a = open(1001, 101);
        await(a, "3-6岁");
        await(a, "好评率50%");
        await(a, "乐乐爸爸");
        await(a, "已显示全部评论");
        click(a, "下载到笔(0/1)");
        await(a, "5.2 MB");
        tap(a, R.id.iv_download_btn);
        await(a, "取消");
        String first = text(a, R.id.tv_download_status);
        // Polls for up to eight seconds until the download status changes at all, which shows the
        // download is moving.
        for (int i = 0; i < 8 && first.equals(text(a, R.id.tv_download_status)); i++) waitFor(1000);
        assertEquals(false, first.equals(text(a, R.id.tv_download_status)));
    }

    @Test
    public void favouriteTogglesAndPraiseCountsOnce() throws Exception {
        loginAs("13800000002", "secret2", "乐乐");
        ReadDetailActivity a = open(1002, 101);
        await(a, "收藏(21)");
        awaitRequests();  // the detail's own reloads rebind the header
        click(a, "收藏(21)");
        await(a, "收藏(22)");
        assertEquals("收藏", toast());
        awaitRequests();
        click(a, "收藏(22)");
        await(a, "收藏(21)");
        assertEquals("取消收藏", toast());
        click(a, "赞(30)");
        await(a, "赞(31)");
        click(a, "赞(31)");
        assertEquals("您已经点过赞啦~", toast());
        // The server counts the praise once, even though the second tap reached the screen.
        assertEquals(31, server.library.resource(1002).praiseCount);
        // A freshly opened screen still refuses, so the praise is remembered beyond the screen
        // that gave it.
        a = open(1002, 101);
        click(a, "赞(31)");
        assertEquals("您已经点过赞啦~", toast());
    }

    @Test
    public void allCommentsListAndAddOneWithARating() throws Exception {
        loginAs("13800000003", "secret3", "贝贝");
        // Five new comments plus the one resource 1002 already has make the six in the link text.
        for (int i = 1; i <= 5; i++) comment(1002, "第" + i + "条", 4);
        ReadDetailActivity a = open(1002, 101);
        click(a, "查看全部6条评论");
        ContainerActivity list = follow(a, ContainerActivity.class);
        await(list, "第5条");
        // The oldest of the five sits further down, so the list is scrolled before waiting for it.
        scrollDown(list);
        await(list, "第1条");

        click(a, "写评论");
        AddCommentActivity add = follow(a, AddCommentActivity.class);
        ((RatingBar) add.findViewById(R.id.comment_score)).setRating(5);
        type(add, R.id.comment_content, "读了三遍还想读");
        tap(add, R.id.comment_commit);
        for (int i = 0; i < 100 && !add.isFinishing(); i++) waitFor(20);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        ArrayContent<CommentInfo> page = await(new Reply<ArrayContent<CommentInfo>>() {{ ResourceManager.fetchResourceCommentList(this, 1002, 0, 10); }}).data;
        // 6 + 1 = 7 comments. The newest comes first, with its 5-star score.
        assertEquals(7, page.getTotal());
        assertEquals("读了三遍还想读", page.getContent().get(0).getContent());
        assertEquals(5, page.getContent().get(0).getScore());

        // Started without a resource id, the screen refuses the commit with a tip.
        add = start(AddCommentActivity.class, intent(AddCommentActivity.class)).get();
        tap(add, R.id.comment_commit);
        waitFor(40);
        assertEquals("获取不到资源ID", toast());
    }
}
