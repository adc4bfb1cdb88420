/*
 * Runs a vertical pull-to-refresh list with header, footer and empty-view containers, and leaves
 * the data and row views to a subclass. initView takes the RecyclerView out of PullToLoadView,
 * gives it a LinearLayoutManager and a RecyclerAdapter, and registers this fragment as the
 * PullCallback. The adapter shows getCount rows from the subclass plus one final footer row, and
 * asks the subclass for row types, holders and binding. PullToLoadView reads isLoading and
 * hasLoadedAllItems. onRefresh and onLoadMore set isLoading, and the subclass must call
 * setComplete or setHasLoadedAll when its data arrives so that later loads can start.
 */
package cn.com.milalix.prpen.base;

import android.support.v7.widget.LinearLayoutManager;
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

public abstract class LinearRecyclerFragment extends BaseFragment implements PullCallback {
    /**
     * The adapter gives ITEM_TYPE_FOOTER to its last row, so data rows should use other values. A
     * data row typed 2 would get the footer holder and the footer text instead of setViewHolder.
     */
    protected static final int ITEM_TYPE_HEADER = 0;
    protected static final int ITEM_TYPE_NORMAL = 1;
    protected static final int ITEM_TYPE_FOOTER = 2;

    @Bind(R.id.pullToLoadView)
    PullToLoadView mPullToLoadView;
    @Bind(R.id.header_container)
    LinearLayout mHeaderContainer;
    @Bind(R.id.footer_container)
    LinearLayout mFooterContainer;
    @Bind(R.id.empty_container)
    LinearLayout mEmptyContainer;
    @Bind(R.id.recycler_container)
    RelativeLayout mRecyclerContainer;

    RecyclerView mRecyclerView;
    protected RecyclerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * True from onRefresh or onLoadMore until setComplete or either setHasLoadedAll runs;
     * PullToLoadView reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Package-private because RecyclerAdapter reads it directly to choose the footer text;
     * onRefresh resets it to false.
     */
    boolean isHasLoadedAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view_container;
    }

    /**
     * mPullToLoadView is used here without a null check, so it must already be bound when this
     * runs. getMargins and isLoadMoreEnabled are read once, at setup.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView = mPullToLoadView.getRecyclerView();
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new RecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mPullToLoadView.isLoadMoreEnabled(isLoadMoreEnabled());
        mPullToLoadView.setColorSchemeResources(R.color.app_teal_500);
        mPullToLoadView.setPullCallback(this);
        // getMargins must return at least four values; indexes 0 to 3 are passed to setMargins in
        // that order.
        int[] margins = getMargins();
        mPullToLoadView.setMargins(margins[0], margins[1], margins[2], margins[3]);
        // Here onFirstLoadData runs before initLoad starts the pull-to-refresh load.
        if (isFirstLoadEnabled()) {
            onFirstLoadData();
            mPullToLoadView.initLoad();
        }
    }

    /**
     * Index 0 puts each new header above the ones already added.
     */
    protected void addHeaderView(View v) {
        addHeaderView(v, 0);
    }

    protected void addHeaderView(View v, int index) {
        if (mHeaderContainer != null) {
            mHeaderContainer.setVisibility(View.VISIBLE);
            mHeaderContainer.addView(v, index);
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

    protected void addFooterView(View v) {
        if (mFooterContainer != null) {
            mFooterContainer.setVisibility(View.VISIBLE);
            mFooterContainer.addView(v);
        }
    }

    protected int getFooterChildViewCount() {
        return mFooterContainer != null ? mFooterContainer.getChildCount() : 0;
    }

    protected ViewGroup getFooterContainer() {
        return mFooterContainer;
    }

    protected void removeFooterView() {
        if (mFooterContainer != null) {
            mFooterContainer.removeAllViews();
        }
    }

    /**
     * Sets padding, not a margin, and resets the left, right and bottom padding to 0.
     */
    public void setContentTopMargin(int top) {
        if (mRecyclerView != null) {
            mRecyclerView.setPadding(0, top, 0, 0);
        }
    }

    protected int[] getMargins() {
        return new int[]{0, 0, 0, 0};
    }

    public void setBackground(int resId) {
        if (mRecyclerView != null && resId != 0) {
            mRecyclerView.setBackgroundResource(resId);
        }
    }

    protected int getGridCount() {
        return 1;
    }

    protected void addEmptyView(View v) {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mEmptyContainer.addView(v);
        }
    }

    /**
     * Only hides the container. Its children stay, so a later addEmptyView shows them together
     * with the new view.
     */
    protected void removeEmptyView() {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(View.GONE);
        }
    }

    protected ViewGroup getEmptyContainer() {
        return mEmptyContainer;
    }

    /**
     * 是否已经加载完全部数据
     */
    @Override
    public boolean hasLoadedAllItems() {
        return isHasLoadedAll;
    }

    protected boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    protected void onLoadData(int count) {

    }

    /**
     * 是否在第一次展示界面时就加载数据
     */
    public boolean isFirstLoadEnabled() {
        return true;
    }

    /**
     * 数据首次加载
     */
    protected void onFirstLoadData() {

    }

    /**
     * 是否加载跟多
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    protected void setFullSpan(View view) {
        setFullSpan(view, true);
    }

    /**
     * A view without StaggeredGridLayoutManager params gets new ones of the same size, or of
     * MATCH_PARENT in both directions when it has none.
     */
    protected void setFullSpan(View view, boolean isFullSpan) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null
                || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = layoutParams == null ? new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new StaggeredGridLayoutManager.LayoutParams(layoutParams);
        }
        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(isFullSpan);
        // The params are set back because a new params object may have replaced the one the view
        // held.
        view.setLayoutParams(layoutParams);
    }

    /**
     * 通知整体数据 更新
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports a replaced range as a removal, then an insertion at the same start; for example (3,
     * 5, 2) removes rows 3 to 7 and inserts two rows at 3. getCount must already return the new
     * total when this is called.
     */
    public void notifyDataSetChanged(int positionStart, int oldLen, int newLen) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeRemoved(positionStart, oldLen);
            mAdapter.notifyItemRangeInserted(positionStart, newLen);
        }
    }

    /**
     * notify data changes at a Scope
     */
    public void notifyItemRangeInserted(int positionStart, int length) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeInserted(positionStart, length);
        }
    }

    protected void clear() {

    }

    /**
     * 列表更新完成时调用
     */
    protected void setComplete() {
        // With no PullToLoadView nothing happens, and isLoading keeps its value.
        if (mPullToLoadView != null) {
            isLoading = false;
            mPullToLoadView.setComplete();
        }
    }

    /**
     * 获取视图类型
     */
    public int getItemViewType(int position) {
        // By default every data row gets ITEM_TYPE_HEADER. The adapter calls this only for
        // positions 0 to getCount() - 1, before the footer.
        return ITEM_TYPE_HEADER;
    }

    /**
     * Only resets the flags so that paging restarts. Fetching is left to overrides, which must end
     * with setComplete or isLoading stays true.
     */
    @Override
    public void onRefresh() {
        isLoading = true;
        isHasLoadedAll = false;
    }

    /**
     * Passes getCount() as the offset of the next load; for example, after 20 rows it calls
     * onLoadData(20). With no adapter, setComplete ends the load at once.
     */
    @Override
    public void onLoadMore() {
        if (mAdapter != null) {
            isLoading = true;
            onLoadData(getCount());
        } else {
            setComplete();
        }
    }

    public abstract int getCount();

    public abstract void setViewHolder(ItemViewHolder viewHolder, int position);

    public abstract ItemViewHolder getViewHolder(ViewGroup parent, int viewType);

    /**
     * Both setters also clear isLoading, so either one ends a load.
     */
    public void setHasLoadedAll() {
        isLoading = false;
        isHasLoadedAll = true;
    }

    public void setHasLoadedAll(boolean isHasLoadedAll) {
        isLoading = false;
        this.isHasLoadedAll = isHasLoadedAll;
    }

    class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        final LinearRecyclerFragment fragment;

        RecyclerAdapter(LinearRecyclerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            // One row more than the data, so with getCount() 0 the list still holds the footer
            // alone at position 0.
            return fragment.getCount() + 1; // plus 1 for footer view
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // The footer branch casts the holder to ItemFooterViewHolder. It shows the completion
            // text only when everything is loaded and at least one data row exists: with
            // getCount() 0, getItemCount() is 1 and the text is empty.
            if (getItemViewType(position) != ITEM_TYPE_FOOTER) {
                fragment.setViewHolder(holder, position);
            } else {
                ((LinearRecyclerFragment.ItemFooterViewHolder) holder).footer.setText((fragment.isHasLoadedAll && getItemCount() > 1) ? "加载完成" : "");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer, whatever the subclass returns; with 5 data
            // rows, position 5 is the footer and positions 0 to 4 ask the fragment.
            return position == getItemCount() - 1 ? ITEM_TYPE_FOOTER
                    : fragment.getItemViewType(position);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_footer, parent, false);
                // The footer is inflated with its parent and attachToRoot false, so it already has
                // params, which setFullSpan converts into full-span ones.
                fragment.setFullSpan(v);
                return new ItemFooterViewHolder(v);
            }
            return fragment.getViewHolder(parent, viewType);
        }
    }

    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding in this base constructor fills a subclass's @Bind fields right after its
            // super call, before the rest of its constructor runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemFooterViewHolder extends ItemViewHolder {

        @Bind(R.id.tv_footer)
        TextView footer;

        public ItemFooterViewHolder(View view) {
            super(view);
        }
    }

}
