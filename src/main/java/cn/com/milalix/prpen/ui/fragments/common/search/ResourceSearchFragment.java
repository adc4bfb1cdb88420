/*
 * Shows resource search results as a list in which position 0 is a header and position n shows
 * results entry n minus one. A search submitted from the host calls search and then refresh.
 * doSearch empties the list and requests offset 0. setItems replaces or appends a page and marks
 * the list complete once a known total is reached. onLoadData keeps requesting by offset until
 * that total. The header keyword and the search type fall back to overridable defaults when unset.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

public class ResourceSearchFragment extends BaseResultFragment<ResourceInfo> implements SearchCallback {
    /**
     * This is the keyword shown in the header; when it is empty, getEffectiveKeyword uses
     * getDefaultKeyword instead.
     */
    public String keyword;
    public int type;
    /**
     * Results in display order. The header row shifts every list position by one.
     */
    private List<ResourceInfo> results = new ArrayList<>();

    private void bindHeader(ResourceSearchFragment$ItemHeaderViewHolder holder) {
        final String keyword;
        // The header is filled only when both the effective keyword and the typed keyword are
        // non-empty; otherwise it is left unchanged.
        if (!TextUtils.isEmpty(getEffectiveKeyword()) && !TextUtils.isEmpty(getKeyword())) {
            keyword = getEffectiveKeyword();
            String headerWords = "没有找到我想要的,去看看" + keyword + "的搜索结果吧";
            final SpannableString spannableString = new SpannableString(headerWords);
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(PrpenApplication.getAppContext().getResources().getColor(R.color.green));
            // The colored span covers the first occurrence of the keyword, from indexOf up to
            // indexOf plus its length. For example, a 3-character keyword found at index 12 colors
            // characters 12 to 14.
            spannableString.setSpan(colorSpan, headerWords.indexOf(keyword), headerWords.indexOf(keyword) + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.other.setText(spannableString);
            holder.other.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new HeaderClickListener(this, holder, spannableString));
        }
    }

    private void bindItem(ResourceSearchFragment$ItemNormalViewHolder holder, int position) {
        // Position 1 reads results entry 0 because row 0 is the header.
        ResourceInfo item = results.get(position - 1);

        if (item != null) {
            holder.name.setText(item.getName());
            holder.thumb.loadImage(item.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
            holder.brand.setText(item.getBrand());
            // With zero comments, a fixed text replaces the rating. Otherwise %% prints a literal
            // percent sign, so 95 and 20 become "95%", a tab, then "20".
            if (item.getCommentCount() != 0) {
                holder.desc.setText(String.format("好评率 %s%%\t%s人", item.getGoodCommentPercent(), item.getCommentCount()));
            } else {
                holder.desc.setText("暂无评论");
            }
            // A null or empty age range leaves the label blank instead of showing the prefix
            // alone.
            holder.age.setText(TextUtils.isEmpty(item.getAges()) ? "" : "适合:" + item.getAges());

            holder.itemView.setOnClickListener(new ResourceSearchClickListener(this, item));

        }
    }

    @Override
    protected void doSearch(String key, ResponseListener<ArrayContent<ResourceInfo>> listener) {
        // Old rows are cleared and the load-all flag is reset before the request, so paging can
        // resume for the new key.
        results.clear();
        notifyDataSetChanged();
        setHasLoadedAll(false);
        SearchManager.doSearchRequest(listener, getSearchType(), 0, key);
    }

    @Override
    protected void setItems(List<ResourceInfo> items, boolean append) {
        if (append) {
            results.addAll(items);
        } else {
            results = items;
        }
        // A totalCount of 0 is treated as unknown and never ends paging here. For example, a total
        // of 25 with 25 results stops loading.
        if (totalCount != 0 && results.size() >= totalCount) {
            setHasLoadedAll(true);
        }
    }

    /**
     * @see cn.com.milalix.prpen.ui.fragments.common.search.SearchCallback#onSearchSubmitted(java.lang.String)
     */
    @Override
    public void onSearchSubmitted(String key) {
        search(key);
        refresh();
    }


    protected String getEffectiveKeyword() {
        return TextUtils.isEmpty(keyword) ? getDefaultKeyword() : keyword;
    }

    protected String getDefaultKeyword() {
        return "";
    }

    protected int getSearchType() {
        // A type of 0 means unset and uses the default type of 1.
        return type == 0 ? getDefaultType() : type;
    }

    @Override
    public int getCount() {
        // The extra row is the header, so even an empty result list has one row.
        return results.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int type) {
        // Uses the activity's inflater, so the fragment must be attached when holders are created.
        LayoutInflater mInflater = getActivity().getLayoutInflater();
        return type == ITEM_TYPE_HEADER ? new ResourceSearchFragment$ItemHeaderViewHolder(mInflater.inflate(R.layout.item_search_header, parent, false))
                : new ResourceSearchFragment$ItemNormalViewHolder(mInflater.inflate(R.layout.item_search_normal, parent, false));
    }


    protected int getDefaultType() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The first keyword comes from the search_filter argument, and a missing key yields
            // null.
            search(bundle.getString("search_filter"));
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onLoadData(int offset) {
        super.onLoadData(offset);
        // A request is sent while the total is unknown or the offset is still below it. With a
        // total of 25, offset 20 loads more, but offset 25 ends paging.
        if (totalCount == 0 || offset < totalCount) {
            SearchManager.doSearchRequest(responseListener, getSearchType(), offset, getKeyword());
        } else {
            // No request is sent in this branch, so completion and the progress view are handled
            // here directly.
            setHasLoadedAll(true);
            setComplete();
            dismissProgressView();
        }
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        // Uses the same view type as getViewHolder, so each cast matches the holder built for that
        // position.
        switch (getItemViewType(position))
        {
            case ITEM_TYPE_HEADER:
                bindHeader((ResourceSearchFragment$ItemHeaderViewHolder) holder);
                break;
            case ITEM_TYPE_NORMAL:
                bindItem((ResourceSearchFragment$ItemNormalViewHolder) holder, position);
                break;
        }
    }


}
