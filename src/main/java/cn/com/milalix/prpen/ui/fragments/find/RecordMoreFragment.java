/*
 * Shows one category's record rankings under three tabs, keeping a list per ranking type in
 * recordsByType and displaying the one named by currentType. The first load parses the category
 * code from the arguments and requests page 0 of all three types; after that, load-more and
 * refresh touch only currentType. Each response goes to a RecordRankingListener built with its
 * ranking type and a reset flag. Tab clicks go to RecordTabClickListener, which gets the header
 * holder for updateTabSelection.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordMoreFragment extends RecyclerFragment {

    // ranking types: 1 new, 4 hot, 3 most downloaded
    private static final int[] tabTypes = {1, 4, 3};

    /**
     * initData puts an empty list under keys 1, 4 and 3 when they are absent, so each tab has a
     * list before any response arrives.
     */
    Map<Integer, List<RecordInfo>> recordsByType = new HashMap<>();
    /**
     * Starts on 3, the most-downloaded tab, so that tab is shown selected first.
     */
    int currentType = 3;
    private int categoryCode = 0;
    SparseArray<Integer> pageByType = new SparseArray<>();

    private RecordMoreFragment$ItemHeaderViewHolder headerHolder;

    private void loadFromArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            // With no Bundle nothing is fetched and categoryCode stays 0; a missing or non-numeric
            // code string makes Integer.valueOf throw NumberFormatException.
            categoryCode = Integer.valueOf(args.getString("record_classify_category_code"));
            for (int type : tabTypes) {
                fetchRanking(categoryCode, type, 0, true, true);
            }
        }
    }

    private void fetchRanking(int categoryCode, int rankingType, final int page, final boolean loadMore, final boolean resetList) {
        RecordManager.fetchRecordRankingMore(new RecordRankingListener(this, rankingType, resetList), categoryCode, page, rankingType);
    }

    private void setupTabs(final RecordMoreFragment$ItemHeaderViewHolder holder) {
        View.OnClickListener listener = new RecordTabClickListener(this, holder);
        holder.tabNew.setOnClickListener(listener);
        // Each tag holds that tab's ranking type; updateTabSelection compares it with currentType,
        // so the tags must match the tabTypes values.
        holder.tabNew.setTag(1);
        holder.tabHot.setOnClickListener(listener);
        holder.tabHot.setTag(4);
        holder.tabMoreDownload.setOnClickListener(listener);
        holder.tabMoreDownload.setTag(3);
        updateTabSelection(holder);
    }

    final List<RecordInfo> currentRecords() {
        // A missing key yields a new empty list that is not stored, so getCount returns 0 and
        // nothing added to that list is kept.
        return recordsByType == null || recordsByType.get(currentType) == null ? new ArrayList<RecordInfo>() : recordsByType.get(currentType);
    }

    final void updateTabSelection(RecordMoreFragment$ItemHeaderViewHolder holder) {
        for (ImageView view : holder.tabViews) {
            if (view.getTag() instanceof Integer && ((Integer) view.getTag()).intValue() == currentType) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (recordsByType.get(1) == null) {
            recordsByType.put(1, new ArrayList<RecordInfo>());
        }
        if (recordsByType.get(4) == null) {
            recordsByType.put(4, new ArrayList<RecordInfo>());
        }
        if (recordsByType.get(3) == null) {
            recordsByType.put(3, new ArrayList<RecordInfo>());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The holder survives view re-creation; the index check keeps the same header from being
        // added twice when initView runs again.
        if (headerHolder == null) {
            headerHolder = new RecordMoreFragment$ItemHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.tab_sort_type_3_old, (ViewGroup) view, false));
            setupTabs(headerHolder);
        }
        if (mHeaderContainer.indexOfChild(headerHolder.itemView) == -1) {
            addHeaderView(headerHolder.itemView);
        }
    }

    @Override
    protected void onFirstLoadData() {
        super.onFirstLoadData();
        loadFromArguments();
    }

    @Override
    protected void onLoadData(int currentPage) {
        super.onLoadData(currentPage);
        // Load-more keeps the existing list (reset false) and fetches only the selected type.
        fetchRanking(categoryCode, currentType, currentPage, true, false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (currentType != 0) {
            fetchRanking(categoryCode, currentType, 0, false, true);
        }
    }

    @Override
    public int getCount() {
        return currentRecords().size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return RecordViewHolder.createViewHolder(parent);
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        // getItemViewType always returns ITEM_TYPE_NORMAL, so every row goes through
        // RecordViewHolder.bindRecord.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_NORMAL:
                RecordViewHolder.bindRecord(currentRecords().get(position), (RecordViewHolder$ItemNormalViewHolder) holder);
                break;
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }
}
