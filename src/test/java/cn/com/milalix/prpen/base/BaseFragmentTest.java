/*
 * Hosts BaseFragment subclasses in a plain FragmentActivity. A page with layout id 0 must get a
 * TextView as its view, see onVisible once and reach two onInvisible calls by removal. A two-row
 * LinearRecyclerFragment must show a done footer shorter than half the list.
 */
package cn.com.milalix.prpen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.com.yudian.readcloud.R;

/** The fragment base under every screen: its views, its visibility hooks and the plain list's footer. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment {
        int visible, invisible;

        @Override
        protected int getLayoutId() {
            // A value of 0 asks for no layout resource; in that case the test expects a bare
            // TextView as the root.
            return 0;
        }

        @Override
        protected void onVisible() {
            visible++;
        }

        @Override
        protected void onInvisible() {
            invisible++;
        }
    }

    public static class Rows extends LinearRecyclerFragment {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setViewHolder(ItemViewHolder viewHolder, int position) {
        }

        @Override
        public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setHeight(100);
            return new ItemViewHolder(row) {
            };
        }
    }

    private static FragmentActivity show(BaseFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void aBareTextViewPageShowsAndIsHiddenWhenDestroyed() {
        Page page = new Page();
        FragmentActivity activity = show(page);
        assertTrue(page.getView() instanceof TextView);
        assertEquals(1, page.visible);
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals(1, page.visible);
        // Removal adds no onVisible call, and onInvisible has run twice in total by this point.
        assertEquals(2, page.invisible);
    }

    @Test
    public void thePlainListsFooterIsARowHighAndSaysDone() {
        Rows rows = new Rows();
        show(rows);
        // Set before the first measure and layout, when the rows and the footer are bound.
        rows.isHasLoadedAll = true;
        View root = rows.getView();
        // At 480 by 800 px the two 100 px rows and the footer all fit, so position 2, the footer
        // after rows 0 and 1, has a view.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        RecyclerView list = rows.mRecyclerView;
        View footer = list.getLayoutManager().findViewByPosition(2);
        assertEquals("加载完成", ((TextView) footer.findViewById(R.id.tv_footer)).getText().toString());
        // Less than 400 px, so the footer is not stretched to the list's height.
        assertTrue(footer.getHeight() < list.getHeight() / 2);
    }
}
