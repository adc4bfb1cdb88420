/*
 * Search-result list of ResourceInfo rows that runs a query for the stored keyword and pages
 * through the results. onSearch stores the keyword and starts a search, and doSearch clears the
 * list before requesting offset 0. onLoadData requests the next offset with the same type and
 * keyword. Responses go to a ResourceSearchListener built on this fragment. maxCount, when
 * non-zero, caps paging, and each bound row opens a detail screen when clicked.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

public class ResourceSearchNewFragment extends RecyclerFragment implements SearchCallback {
    // 0 falls back to getDefaultType()
    public int searchType;

    private List<ResourceInfo> items = new ArrayList<>();
    /**
     * Zero turns off the cap checks in setItems and onLoadData.
     */
    protected int maxCount;
    boolean loadingMore = false;

    protected ResponseListener<ArrayContent<ResourceInfo>> responseListener = new ResourceSearchListener(this);
    private String keyword;
    private View emptyView;

    @Override
    public void initData() {
        // The keyword comes from the "search_filter" argument; the empty-list tip follows
        // getDefaultType, so a searchType set later does not change it.
        super.initData();
        Bundle args = getArguments();
        if (args != null)
            setKeyword(args.getString("search_filter"));
        String tips = getDefaultType() == 1 ? "没有找到相应的点读书" : "没有找到相应的音频";
        emptyView = CommonUtil.createEmptyView(getContext(), tips);
    }

    private void bindItem(ResourceSearchNewFragment$ItemNormalViewHolder holder, int position) {
        final ResourceInfo info = items.get(position);
        if (info != null) {
            holder.name.setText(info.getName());
            holder.thumb.loadImage(info.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
            holder.brand.setText(info.getBrand());
            long commentCount = info.getCommentCount();
            if (commentCount != 0) {
                // %% prints a literal percent sign, so 95 and 12 give "好评率 95%\t12人".
                holder.desc.setText(String.format("好评率 %s%%\t%s人", info.getGoodCommentPercent(), commentCount));
            } else {
                holder.desc.setText("暂无评论");
            }
            // An empty or null age string leaves the label blank instead of showing the prefix
            // alone.
            holder.age.setText(TextUtils.isEmpty(info.getAges()) ? "" : "适合:" + info.getAges());
            holder.itemView.setOnClickListener(new ResourceSearchNewClickListener(this, info));
        }
    }

    final void updateEmptyView() {
        if (items.size() == 0) {
            addEmptyView(emptyView);
        } else {
            removeEmptyView();
        }
    }

    protected int getSearchType() {
        // A searchType of 0 gives getDefaultType(), which is 1 here; a searchType of 2 stays 2.
        return searchType == 0 ? getDefaultType() : searchType;
    }

    protected void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void doSearch(String keyword, ResponseListener<ArrayContent<ResourceInfo>> listener) {
        // The old rows, the loaded-all flag and the empty view are cleared before the offset-0
        // request, so stale results are not shown while the new ones load.
        items.clear();
        notifyDataSetChanged();
        setHasLoadedAll(false);
        removeEmptyView();
        SearchManager.doSearchRequest(listener, getSearchType(), 0, keyword);
    }

    protected void setItems(List<ResourceInfo> items, boolean append) {
        if (append) {
            // Replacing keeps the caller's list itself, so later appends change that same list.
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        // With maxCount 20, a list that reaches 20 or more items is marked fully loaded.
        if (maxCount != 0) {
            if (this.items.size() >= maxCount) {
                setHasLoadedAll(true);
            }
        }
    }

    protected void search(boolean silence) {
        String text = getKeyword();
        if (TextUtils.isEmpty(text)) {
            showTip("检索条件不能为空!");
            setComplete();
        } else {
            // A silent search, as from pull-to-refresh, skips the progress view; onSearch passes
            // false to show it.
            if (silence) {
                // do nothing
            } else {
                showProgressView();
            }
            doSearch(text, responseListener);
        }
    }

    protected int getDefaultType() {
        return 1;
    }

    @Override
    public void onRefresh() {
        search(true);
    }

    @Override
    protected void onLoadData(int offset) {
        super.onLoadData(offset);
        if (maxCount != 0) {
            // With maxCount 20, offset 20 ends paging without a request and closes the refresh and
            // progress views.
            if (offset >= maxCount) {
                setHasLoadedAll(true);
                setComplete();
                dismissProgressView();
                return;
            }
        }
        // Uses the stored keyword, so every page repeats the query of the last search.
        SearchManager.doSearchRequest(responseListener, getSearchType(), offset, getKeyword());
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Set after the base class handles load-more; nothing in this class clears it.
        loadingMore = true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isFirstLoadEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so getViewHolder always inflates the normal row layout.
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return new ResourceSearchNewFragment$ItemNormalViewHolder(inflater.inflate(R.layout.item_search_normal, parent, false));
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                // Only the normal type is bound, and any other type leaves the holder untouched.
                bindItem((ResourceSearchNewFragment$ItemNormalViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearch(String keyword) {
        // SearchCallback entry point: the keyword is stored before search(false) reads it back
        // through getKeyword.
        setKeyword(keyword);
        search(false);
    }

    protected String getKeyword() {
        return keyword;
    }
}
