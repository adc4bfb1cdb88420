package cn.com.milalix.prpen.ui.fragments.read;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

import cn.com.milalix.prpen.ui.LibraryTest;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

/** R1, R2, R3 and R5: recommendations, banners, categories, the shop. */
public class ReadJobsTest extends LibraryTest {
    @Test
    public void recommendationsPageRankingsAndOpenAnItem() throws Exception {
        long t0 = System.currentTimeMillis();
        Activity a = host(new ReadPagerFragment());
        await(a, "十万个为什么");
        assertNull(find(a, "Peppa at the Zoo"));
        scrollDown(a);
        await(a, "Peppa at the Zoo");
        click(a, "Peppa at the Zoo");
        ReadDetailActivity d = follow(a, ReadDetailActivity.class);
        await(d, "Peppa at the Zoo");
    }
    @Test
    public void second() throws Exception {
        long t0 = System.currentTimeMillis();
        Activity a = host(new ReadPagerFragment());
        await(a, "十万个为什么");
        assertNull(find(a, "Peppa at the Zoo"));
        scrollDown(a);
        await(a, "Peppa at the Zoo");
        click(a, "Peppa at the Zoo");
        ReadDetailActivity d = follow(a, ReadDetailActivity.class);
        await(d, "Peppa at the Zoo");
    }
}
