/*
 * Hosts a pull-to-refresh, load-more list in a staggered grid, with header, footer and empty-view
 * containers around it; getCount sets the number of columns. initView connects PullToLoadView's
 * RecyclerView to a RecyclerAdapter, which asks the subclass for getCount, row types, holder
 * creation and binding. The adapter also appends one footer row that spans all columns.
 * PullToLoadView reads isLoading and hasLoadedAllItems. onRefresh and onLoadMore set isLoading,
 * and setComplete, setHasLoadedAll, setFull or onLoadMoreComplete clear it once the subclass has
 * its data. Delegate hands a narrower set of these operations to other objects.
 */
package cn.com.milalix.prpen.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.widget.tosslife.PullToLoadView;
import cn.com.milalix.prpen.widget.tosslife.PullCallback;
import cn.com.yudian.readcloud.R;

public abstract class RecyclerFragment extends BaseFragment implements PullCallback {
    protected static final int ITEM_TYPE_HEADER = 0;
    protected static final int ITEM_TYPE_NORMAL = 1;
    protected static final int ITEM_TYPE_FOOTER = 2;
    /**
     * Extra row types for subclasses. As with the first three, a data row typed ITEM_TYPE_FOOTER
     * would get the footer holder.
     */
    protected static final int ITEM_TYPE_LIST_ITEM = 3;
    protected static final int ITEM_TYPE_EMPTY_HEADER = 4;
    protected static final int ITEM_TYPE_DESC_HEADER = 5;

    @Bind(R.id.pullToLoadView)
    PullToLoadView mPullToLoadView;
    @Bind(R.id.header_container)
    public LinearLayout mHeaderContainer;
    @Bind(R.id.footer_container)
    LinearLayout mFooterContainer;
    @Bind(R.id.empty_container)
    public LinearLayout mEmptyContainer;
    @Bind(R.id.recycler_container)
    RelativeLayout mRecyclerContainer;

    public RecyclerView mRecyclerView;
    public RecyclerFragment.RecyclerAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    private boolean isLoading = false;
    private boolean isHasLoadedAll = false;

    /**
     * Passes a few fragment operations to whoever calls getDelegate; onItemClick does nothing, and
     * each of the others calls the fragment's method of the same name.
     */
    private Delegate mDelegate = new Delegate() {
        @Override
        public void onItemClick(View v) {

        }

        @Override
        public int getFooterChildViewCount() {
            return RecyclerFragment.this.getFooterChildViewCount();
        }

        @Override
        public void addFooterView(View v) {
            RecyclerFragment.this.addFooterView(v);
        }

        @Override
        public void removeFooterView() {
            RecyclerFragment.this.removeFooterView();
        }

        @Override
        public void showProgressView() {
            RecyclerFragment.this.showProgressView();
        }

        @Override
        public void dismissProgressView() {
            RecyclerFragment.this.dismissProgressView();
        }

        @Override
        public void setComplete() {
            RecyclerFragment.this.setComplete();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view_container;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView = mPullToLoadView.getRecyclerView();
        // getGridCount is read once here, so the column count stays fixed for this view; with the
        // default of 1 the grid is a single vertical column.
        mLayoutManager = new StaggeredGridLayoutManager(getGridCount(), StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new RecyclerFragment.RecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mPullToLoadView.isLoadMoreEnabled(isLoadMoreEnabled());
        mPullToLoadView.setColorSchemeResources(R.color.app_teal_500);
        mPullToLoadView.setPullCallback(this);
        int[] margins = getMargins();
        mPullToLoadView.setMargins(margins[0], margins[1], margins[2], margins[3]);
        // Unlike the linear variant, initLoad runs before onFirstLoadData here.
        if (isFirstLoadEnabled()) {
            mPullToLoadView.initLoad();
            onFirstLoadData();
        }
    }

    /**
     * There is no null check, so call this only after initView has bound mPullToLoadView.
     */
    protected void setLoadMoreOffset(int loadMoreOffset) {
        mPullToLoadView.setLoadMoreOffset(loadMoreOffset);
    }

    public void setContentTopMargin(int top) {
        if (mRecyclerView != null) {
            mRecyclerView.setPadding(0, top, 0, 0);
        }
    }

    public void setBackground(int resId) {
        if (mRecyclerView != null && resId != 0) {
            mRecyclerView.setBackgroundResource(resId);
        }
    }

    protected int getGridCount() {
        return 1;
    }

    protected void addEmptyView(View view) {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mEmptyContainer.addView(view);
        }
    }

    protected ViewGroup getEmptyContainer() {
        return mEmptyContainer;
    }

    protected void addHeaderView(View v) {
        addHeaderView(v, 0);
    }

    protected void addHeaderView(View v, int index) {
        if (mHeaderContainer != null) {
            mHeaderContainer.setVisibility(View.VISIBLE);
            mHeaderContainer.addView(v, index);
        }
    }

    /**
     * Adds the view at the end, below the existing headers, whereas addHeaderView puts each new
     * one on top.
     */
    protected void appendHeaderView(View v) {
        if (mHeaderContainer != null) {
            mHeaderContainer.setVisibility(View.VISIBLE);
            mHeaderContainer.addView(v);
        }
    }

    protected ViewGroup getHeaderContainer() {
        return mHeaderContainer;
    }

    protected void removeHeaderView() {
        if (mHeaderContainer != null) {
            mHeaderContainer.removeAllViews();
        }
    }

    protected void removeFooterView() {
        if (mFooterContainer != null) {
            mFooterContainer.removeAllViews();
        }
    }

    protected void addFooterView(View v) {
        if (mFooterContainer != null) {
            mFooterContainer.setVisibility(View.VISIBLE);
            mFooterContainer.addView(v);
        }
    }

    protected int[] getMargins() {
        return new int[]{0, 0, 0, 0};
    }

    public boolean getHasLoadedAll() {
        return isHasLoadedAll;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return isHasLoadedAll;
    }

    protected boolean isEmpty() {
        return false;
    }

    /**
     * Hides the container and removes its children, so a later addEmptyView starts from an empty
     * container.
     */
    public void removeEmptyView() {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(View.GONE);
            mEmptyContainer.removeAllViews();
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    protected void onLoadData(int count) {

    }

    public boolean isFirstLoadEnabled() {
        return true;
    }

    protected void onFirstLoadData() {

    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    protected void setFullSpan(View view) {
        setFullSpan(view, true);
    }

    protected void setFullSpan(View view, boolean isFullSpan) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null
                || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            // Any params that are not staggered-grid params are replaced by MATCH_PARENT in both
            // directions, so an earlier width or height is lost.
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(isFullSpan);
        view.setLayoutParams(layoutParams);
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports a removal, then an insertion, at positionStart, and getCount must already give the
     * new total; for example (0, 10, 12) replaces the first 10 rows with 12.
     */
    public void notifyDataSetChanged(int positionStart,int removeLen,int changeLen) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeRemoved(positionStart,removeLen);
            mAdapter.notifyItemRangeInserted(positionStart,changeLen);
        }
    }


    public void notifyItemRangeInserted(int positionStart, int length) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeInserted(positionStart, length);
        }
    }

    protected void clear() {

    }

    /**
     * Public so that Delegate callers can end a load; it does nothing while mPullToLoadView is
     * null.
     */
    public void setComplete() {
        if (mPullToLoadView != null) {
            isLoading = false;
            mPullToLoadView.setComplete();
        }
    }

    public int getItemViewType(int position) {
        return ITEM_TYPE_HEADER;
    }

    @Override
    public void onRefresh() {
        isLoading = true;
        isHasLoadedAll = false;
    }

    @Override
    public void onLoadMore() {
        if (mAdapter != null) {
            isLoading = true;
            // getCount() is the number of rows already shown, passed on as the offset of the next
            // load.
            onLoadData(getCount());
        } else {
            setComplete();
        }
    }

    public abstract int getCount();

    public abstract void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int position);

    public abstract RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType);

    public void setHasLoadedAll() {
        isLoading = false;
        isHasLoadedAll = true;
    }

    public void setHasLoadedAll(boolean isHasLoadedAll) {
        isLoading = false;
        this.isHasLoadedAll = isHasLoadedAll;
    }

    /**
     * A full page means more may follow; a short one ends the paging.
     */
    public void setFull(boolean full) {
        // This also clears isLoading, through setHasLoadedAll.
        setHasLoadedAll(!full);
    }

    /**
     * Ends a load; -1 tells that nothing is left to load.
     */
    protected void onLoadMoreComplete(int nextPage) {
        // setHasLoadedAll runs and clears isLoading even when setComplete does nothing for lack of
        // a view. For example, nextPage 3 keeps paging open, while -1 marks everything as loaded.
        setComplete();
        setHasLoadedAll(nextPage == -1);
    }

    /**
     * Reloads from the start, showing the pull-to-refresh spinner.
     */
    public void refresh() {
        // mPullToLoadView is used without a guard, so this needs a bound view.
        mPullToLoadView.initLoad();
    }

    /**
     * Called when the RecyclerView scrolls.
     */
    @Override
    public void onScrolled(int dx, int dy) {

    }

    /**
     * Builds the footer row for the adapter and marks it full span so it crosses all grid columns.
     * An override that returns another holder type must also override setFooterViewHolder, which
     * casts to ItemFooterViewHolder.
     */
    public RecyclerFragment.ItemViewHolder getFooterViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_footer, viewGroup, false);
        RecyclerFragment.this.setFullSpan(v);
        return new ItemFooterViewHolder(v);
    }

    public int getFooterChildViewCount() {
        return mFooterContainer != null ? mFooterContainer.getChildCount() : 0;
    }

    protected ViewGroup getFooterContainer() {
        return mFooterContainer;
    }

    /**
     * Shows the completion text only once everything is loaded and the adapter has at least one
     * data row; with getCount() 0 the item count is 1 and the text stays empty.
     */
    public void setFooterViewHolder(RecyclerView.Adapter adapter, RecyclerFragment.ItemViewHolder holder) {
        ((ItemFooterViewHolder) holder).footer.setText((isHasLoadedAll && adapter.getItemCount() > 1) ? "加载完成" : "");
    }

    /**
     * Returns the same Delegate instance on every call.
     */
    public Delegate getDelegate() {
        return mDelegate;
    }

    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding here fills a subclass's @Bind fields right after its super call.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemFooterViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.tv_footer)
        public TextView footer;

        public ItemFooterViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Static, so it reaches the fragment only through the field set in its constructor; it adds
     * one footer row after getCount() data rows.
     */
    public static class RecyclerAdapter extends RecyclerView.Adapter<RecyclerFragment.ItemViewHolder> {
        final RecyclerFragment fragment;

        RecyclerAdapter(RecyclerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            return fragment.getCount() + 1; // plus 1 for footer view
        }

        @Override
        public void onBindViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
            if (getItemViewType(position) != RecyclerFragment.ITEM_TYPE_FOOTER) {
                fragment.setViewHolder(holder, position);
            } else {
                fragment.setFooterViewHolder(this, holder);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer; with 4 data rows, position 4 is the footer and
            // positions 0 to 3 take the fragment's types.
            return position == getItemCount() - 1 ? RecyclerFragment.ITEM_TYPE_FOOTER
                    : fragment.getItemViewType(position);
        }

        @Override
        public RecyclerFragment.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == RecyclerFragment.ITEM_TYPE_FOOTER) {
                // Footer creation goes through the fragment, so a subclass can supply its own
                // footer holder.
                return fragment.getFooterViewHolder(parent);
            }
            return fragment.getViewHolder(parent, viewType);
        }
    }

    /**
     * A subset of the fragment's operations for other objects, obtained through getDelegate.
     */
    public interface Delegate {
        void onItemClick(View v);

        int getFooterChildViewCount();

        void addFooterView(View v);

        void removeFooterView();

        void showProgressView();

        void dismissProgressView();

        void setComplete();
    }
}
