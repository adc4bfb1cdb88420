/*
 * Drives RecyclerFragment through a subclass whose row count the test sets, whose rows are 100 px
 * TextViews, and which records refreshes and each onLoadData argument. It checks the first
 * refresh, a single load-more at the end and none after all is loaded. It also checks when the
 * footer says done.
 */
package cn.com.milalix.prpen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The list base every paged screen stands on: first load, load-more near the end, footer text. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerFragmentTest {

    public static class ListFragment extends RecyclerFragment {
        int count;
        int refreshes;
        final List<Integer> loads = new ArrayList<>();

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            refreshes++;
        }

        /**
         * Records the argument; the first test expects it to equal the rows shown, 30.
         */
        @Override
        protected void onLoadData(int count) {
            loads.add(count);
        }

        @Override
        public void setViewHolder(ItemViewHolder viewHolder, int position) {
            ((TextView) viewHolder.itemView).setText("row " + position);
        }

        @Override
        public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setHeight(100);
            return new ItemViewHolder(row) {
            };
        }
    }

    private ListFragment fragment;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Lays the view out at 480 by 800 px and runs queued main-thread work, so the list binds the
     * rows and the footer that are in view.
     */
    private void layout() {
        View root = fragment.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    private String footerText() {
        RecyclerView list = fragment.mRecyclerView;
        // The footer is the adapter's last position, one past the rows; e.g. it is position 2 when
        // count is 2.
        View footer = list.getLayoutManager().findViewByPosition(fragment.mAdapter.getItemCount() - 1);
        return ((TextView) footer.findViewById(cn.com.yudian.readcloud.R.id.tv_footer)).getText().toString();
    }

    @Test
    public void firstLoadRefreshesAndScrollingToTheEndAsksForTheNextPageOnce() {
        // Adding the fragment has already run one refresh and left it loading.
        assertEquals(1, fragment.refreshes);
        assertTrue(fragment.isLoading());
        fragment.count = 30;
        // That load ends before any rows are shown, so the first layout, at the top, must not ask
        // for more.
        fragment.setComplete();
        fragment.notifyDataSetChanged();
        layout();
        assertTrue(fragment.loads.isEmpty());

        // 30 rows of 100 px make 3000 px. The first scroll reaches the end and the second pushes
        // again, yet only one load is made, with the count 30.
        fragment.mRecyclerView.scrollBy(0, 100000);
        fragment.mRecyclerView.scrollBy(0, 100000);
        assertEquals(1, fragment.loads.size());
        assertEquals(30, (int) fragment.loads.get(0));

        // With that page done and all marked loaded, leaving the end and coming back must not ask
        // again.
        fragment.setComplete();
        fragment.setHasLoadedAll();
        fragment.mRecyclerView.scrollBy(0, -500);
        fragment.mRecyclerView.scrollBy(0, 100000);
        assertEquals(1, fragment.loads.size());
    }

    @Test
    public void footerSaysDoneOnlyWhenAllIsLoadedAndThereIsData() {
        fragment.count = 2;
        fragment.setHasLoadedAll(false);
        fragment.notifyDataSetChanged();
        layout();
        assertEquals("", footerText());

        fragment.setHasLoadedAll();
        fragment.notifyDataSetChanged();
        layout();
        assertEquals("加载完成", footerText());

        fragment.count = 0;
        fragment.notifyDataSetChanged();
        layout();
        // Without rows the done text is hidden, even though all is loaded.
        assertEquals("", footerText());
    }
}
