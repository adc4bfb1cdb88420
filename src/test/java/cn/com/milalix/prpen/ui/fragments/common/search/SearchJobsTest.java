/*
 * Drives the search screen from a plain host activity. A search with nothing typed must raise a
 * refusal toast. The keyword 小熊 then has to show matches on the first tab and on the 音频 tab. A
 * keyword with no audio match must show the empty-audio text. Every step reuses the same screen,
 * so the steps must run in this order.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.milalix.prpen.ui.LibraryTest;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.yudian.readcloud.R;

/** Search the read and play library; an empty keyword is refused. */
public class SearchJobsTest extends LibraryTest {
    @Test
    public void searchShowsResultsPerTabAndRefusesAnEmptyKeyword() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(from, 1);
        SearchActivity a = follow(from, SearchActivity.class);
        tap(a, R.id.tv_search);
        waitFor(40);
        // The toast is read while the keyword field has not been typed into yet, which is why this
        // check comes before any typing.
        assertEquals("检索条件不能为空!", toast());
        type(a, R.id.et_search, "小熊");
        tap(a, R.id.tv_search);
        await(a, "小熊过河");
        click(a, "音频");
        await(a, "小熊过河（故事音频）");
        type(a, R.id.et_search, "恐龙");
        tap(a, R.id.tv_search);
        await(a, "没有找到相应的音频");
    }
}
