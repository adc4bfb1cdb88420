/*
 * Builds its own view tree in code: a SwipeRefreshLayout holding a RecyclerView, plus a hidden
 * ProgressBar pinned bottom-centre. Pulling down and initLoad both call the callback's onRefresh.
 * The scroll listener forwards every scroll and calls onLoadMore when load-more is on, the
 * callback is neither loading nor finished, and isNearEnd holds. The caller ends either kind of
 * load with setComplete, which hides both indicators. Without a callback, nothing is ever asked
 * for.
 */
package cn.com.milalix.prpen.widget.tosslife;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView under a SwipeRefreshLayout: pulling down refreshes, and scrolling to within
 * the load-more offset of the last row asks the callback for more, with a progress bar at the
 * bottom until setComplete.
 */
public class PullToLoadView extends FrameLayout {
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final ProgressBar mProgressBar;
    private PullCallback mPullCallback;
    /**
     * False by default, so no loading on scroll happens until isLoadMoreEnabled(true) is called.
     */
    private boolean mLoadMoreEnabled;
    /**
     * The number of rows before the last one at which loading starts.
     */
    private int mLoadMoreOffset = 5;

    public PullToLoadView(Context context) {
        this(context, null);
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPullCallback != null) {
                    mPullCallback.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mPullCallback == null) {
                    return;
                }
                mPullCallback.onScrolled(dx, dy);
                // An upward scroll (dy below 0) never loads. Repeat calls while a page is in
                // flight are blocked only by the callback's isLoading, since this view keeps no
                // loading flag of its own.
                if (dy >= 0 && mLoadMoreEnabled && !mPullCallback.isLoading()
                        && !mPullCallback.hasLoadedAllItems() && isNearEnd()) {
                    // The bar stays visible until the caller calls setComplete.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mPullCallback.onLoadMore();
                }
            }
        });
    }

    /**
     * True when there is a data row besides the footer and the last visible row is within
     * mLoadMoreOffset of the last one.
     */
    private boolean isNearEnd() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        int total = manager == null ? 0 : manager.getItemCount();
        int last = -1;
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager and takes this branch too. Any other
            // manager leaves last at -1, so it never triggers loading.
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the array. The highest position across all
            // spans is used.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        // For example, with 20 items and an offset of 5, the last visible position must be at
        // least 14. A list of one row never triggers loading.
        return total > 1 && last >= 0 && last + mLoadMoreOffset >= total - 1;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void isLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * Shows the refresh indicator and asks the callback for the first data.
     */
    public void initLoad() {
        // A programmatic setRefreshing does not fire the refresh listener, so onRefresh is called
        // here directly.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mPullCallback != null) {
            mPullCallback.onRefresh();
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void setPullCallback(PullCallback callback) {
        mPullCallback = callback;
    }

    public void setLoadMoreOffset(int loadMoreOffset) {
        mLoadMoreOffset = loadMoreOffset;
    }

    /**
     * Ends both a refresh and a load-more. When neither indicator is showing, nothing changes.
     */
    public void setComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        // The cast holds because the swipe layout was added with FrameLayout params, which extend
        // MarginLayoutParams.
        MarginLayoutParams params = (MarginLayoutParams) mSwipeRefreshLayout.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mSwipeRefreshLayout.setLayoutParams(params);
    }
}
