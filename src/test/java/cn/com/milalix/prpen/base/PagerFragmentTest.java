/*
 * Adds a PagerFragment subclass with two child pages to an activity and checks the ViewPager's
 * adapter. It expects two items, the very page added second at position 1 under the second title,
 * and getCurrentItem following the pager.
 */
package cn.com.milalix.prpen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search screens reach their live pages through the pager's adapter. */
@RunWith(RobolectricTestRunner.class)
public class PagerFragmentTest {

    public static class Pages extends PagerFragment {
        final BaseFragment first = new BaseFragment();
        final BaseFragment second = new BaseFragment();

        @Override
        protected String[] getChildTagNames() {
            // Titles pair with pages by index, so position 1 takes the second name as its title.
            return new String[]{"推荐", "分类"};
        }

        @Override
        protected void addItem(List<BaseFragment> list) {
            list.add(first);
            list.add(second);
        }
    }

    @Test
    public void adapterHandsOutTheAddedPagesUnderTheirNames() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pages pages = new Pages();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages).commitNow();
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pages.mPager.getAdapter();
        assertEquals(2, adapter.getCount());
        // assertSame requires the adapter to hand out the instance added in addItem, not a copy or
        // a new one.
        assertSame(pages.second, adapter.getItem(1));
        assertEquals("分类", adapter.getPageTitle(1));
        pages.mPager.setCurrentItem(1);
        assertEquals(1, pages.getCurrentItem());
    }
}
