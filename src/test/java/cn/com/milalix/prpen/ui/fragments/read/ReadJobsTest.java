/*
 * Drives the read tab page and the screens it opens. The tests cover the recommendation tabs and
 * loading more, banners opening by their type, the forum login link, and the banner stopping once
 * its page is removed. They also cover a category list sorted by name and filtered by age, and the
 * shop with its comment counts. Screens come from host and follow, and the tests act and check
 * through their shown texts. Some tests use a 1600dp screen height so that more rows are laid out.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.WebViewActivity;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.LibraryTest;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.ReadBannerDetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.yudian.readcloud.R;

/** Recommendations, banners, categories and a category's list, the shop. */
public class ReadJobsTest extends LibraryTest {
    @Test
    public void recommendationsLoadMoreToTheLastAndOpenAnItem() throws Exception {
        Activity a = host(new ReadPagerFragment());
        await(a, "十万个为什么");
        tap(a, R.id.tab_more_download);
        waitFor(40);
        List<String> shown = texts(a);
        // Under the download ranking, 一年级语文上册 must sit right after the 下载多 text, one index later.
        assertEquals(shown.indexOf("下载多") + 1, shown.indexOf("一年级语文上册"));
        tap(a, R.id.tab_new);
        waitFor(40);
        // Peppa at the Zoo is not shown before the scroll and must appear once the list loads
        // more.
        assertNull(find(a, "Peppa at the Zoo"));
        scrollDown(a);
        click(a, "Peppa at the Zoo");
        ReadDetailActivity d = follow(a, ReadDetailActivity.class);
        await(d, "Peppa at the Zoo");
    }

    private static void tapBanner(ViewPager pager, int page) throws InterruptedException {
        // Switches pages without animation, so the scroll offset is final after the short wait.
        pager.setCurrentItem(page, false);
        waitFor(40);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i);
            // The child whose left edge equals the pager's scroll offset is the page now on
            // screen, so only that one is clicked.
            if (v.getLeft() == pager.getScrollX()) v.performClick();
        }
    }

    @Test
    public void bannersOpenByTheirType() throws Exception {
        FragmentActivity a = host(new ReadPagerFragment());
        await(a, "十万个为什么");
        ViewPager pager = (ViewPager) a.findViewById(R.id.vp_recommend_banner);
        // Page 0 must open a topic screen and page 1 a web page pointing at shop.html.
        tapBanner(pager, 0);
        ReadBannerDetailActivity topic = follow(a, ReadBannerDetailActivity.class);
        await(topic, "本月新上架的点读绘本。");
        await(topic, "成语故事（云点读）");
        tapBanner(pager, 1);
        WebViewActivity web = follow(a, WebViewActivity.class);
        assertTrue(web.getIntent().toUri(0), web.getIntent().toUri(0).contains("shop.html"));
        // a forum link opens through the forum's login, over https, with the whole link to go back to
        UserSession.getInstance().saveCredentials(a, "13800000001", "secret1");
        UserSession.getInstance().saveUserInfo(new UserInfo());
        String thread = "http://bbs.forum.example/forum.php?mod=viewthread&tid=7";
        // With credentials saved, the forum login link must use https and carry the whole thread
        // link, unchanged, in redirectTo.
        Uri login = Uri.parse(CommonUtil.getDiscuzLoginUrl(thread));
        assertEquals("https", login.getScheme());
        assertEquals(thread, login.getQueryParameter("redirectTo"));

        // once the screen is gone, its banner stops turning
        a.getSupportFragmentManager().beginTransaction().remove(a.getSupportFragmentManager().getFragments().get(0)).commitNow();
        int page = pager.getCurrentItem();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void categoryListSortsByNameAndFiltersByAge() throws Exception {
        Activity a = host(new ReadPagerFragment());
        click(a, "分类");
        click(a, "中文绘本");
        ContainerActivity list = follow(a, ContainerActivity.class);
        await(list, "适合:6-12岁");
        List<String> shown = texts(list);
        // In the default order, 十万个为什么 comes before 小熊过河.
        assertTrue(shown.toString(), shown.indexOf("十万个为什么") < shown.indexOf("小熊过河"));
        assertNull(find(list, "彩虹色的雨伞"));
        scrollDown(list);
        await(list, "彩虹色的雨伞"); // the first of the second page
        click(list, "时间排序");
        // Item 1 of the sort popup switches to name order, after which the header must show 名称排序.
        popupList().performItemClick(null, 1, 1);
        await(list, "名称排序");
        waitFor(300);
        shown = texts(list);
        // In name order the three titles must appear as 猜猜我有多爱你, then 好饿的毛毛虫, then 十万个为什么.
        assertTrue(shown.toString(), shown.indexOf("猜猜我有多爱你") < shown.indexOf("好饿的毛毛虫")
                && shown.indexOf("好饿的毛毛虫") < shown.indexOf("十万个为什么"));
        // The 0-3岁 filter must drop 十万个为什么 while the other two books stay.
        click(list, "0-3岁");
        waitFor(300);
        assertNull(find(list, "十万个为什么"));
        await(list, "猜猜我有多爱你");
        await(list, "好饿的毛毛虫");
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void shopListsThePens() throws Exception {
        loginAs("13800000001", "secret1", "豆豆");
        CommentInfo c = new CommentInfo();
        c.setContent("字很清楚");
        c.setScore(5);
        // A score-5 comment on resource 1013 by this user is what the shop's 1人 count and the
        // detail's comment text come from.
        await(new Reply<Object>() {{ ResourceManager.addResourceComment(this, c, 1013); }});
        Activity a = host(new ReadPagerFragment());
        click(a, "分类");
        click(a, "点读笔");
        ContainerActivity shop = follow(a, ContainerActivity.class);
        await(shop, "点读笔 P2");
        await(shop, "点读笔 P1");
        await(shop, "1人");
        click(shop, "点读笔 P1");
        ReadDetailActivity detail = follow(shop, ReadDetailActivity.class);
        await(detail, "点读笔 P1");
        await(detail, "16G 存储，Wi-Fi 下载点读包，续航 8 小时。");
        await(detail, "字很清楚");

        // the row that showed P1's one commenter, bound to P2 (no comment), shows no count
        RecyclerView list = null;
        for (View v : shown(shop.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof RecyclerView) list = (RecyclerView) v;
        }
        // Rebinds the holder at adapter position 2 with item 1, and its tv_support text must come
        // out empty rather than keep the earlier count.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_support)).getText().toString());
    }
}
