/*
 * Shows a pen terminal's usage history as a paged list, one list per tab. loadPage asks
 * TerminalManager for up to 7 days of usage after a stored timestamp. UsageResponseListener hands
 * the reply to onUsageLoaded. onUsageLoaded turns each date into a header row plus one row per
 * resource, then stores the rows under the tab in contentByTab. The timestamp sent with the next
 * page comes from the server's reply. setViewHolder draws header and resource rows differently in
 * the same layout.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.terminal.ItemTerminalUsage;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageDateInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageResourceInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.fragments.TabRecyclerFragment;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

public class TerminalUsageFragment extends TabRecyclerFragment<ItemTerminalUsage> {
    private TerminalInfo terminal;
    /**
     * Per-tab paging cursor. Refreshes and reloads set it to now. Each reply replaces it with the
     * server's timestamp, which the next page sends.
     */
    private SparseArray<Long> lastFetchTimes = new SparseArray<>();

    @Override
    public void loadPage(int tabId, int limit, boolean isRefreshing, boolean isReload) {
        // Without a terminal no request is made, so the list stays as it is.
        if (terminal != null) {
            if (isRefreshing || isReload)
                lastFetchTimes.put(tabId, System.currentTimeMillis());
            TerminalManager.fetchTerminalUsage(new UsageResponseListener(this, tabId, isRefreshing,
                isReload), terminal.getId(), tabId, lastFetchTimes.get(tabId), 7);
        }
    }

    /**
     * A null reply changes nothing, not even the loaded-all flag.
     */
    protected void onUsageLoaded(TerminalUsageInfo data, int tab_id, boolean isRefreshing, boolean isReload) {
        if (data != null) {
            // The cursor is saved before the empty check, so even an empty reply moves it.
            lastFetchTimes.put(tab_id, data.getTimestamp());
            List<TerminalUsageDateInfo> dateList = data.getDates();
            // An empty page ends the paging; after a refresh or reload it also empties the tab.
            if (dateList == null || dateList.size() == 0) {
                if ((isRefreshing || isReload) && contentByTab.containsKey(tab_id)) {
                    contentByTab.get(tab_id).clear();
                    notifyDataSetChanged();
                }
                setHasLoadedAll();
                return;
            }
            List<ItemTerminalUsage> articleList = new ArrayList<>();
            // Flattening example: two dates with 3 and 1 usages give 1+3+1+1 = 6 rows. Type 1 is a
            // date header and type 2 a resource row. Null dates are skipped.
            for (TerminalUsageDateInfo date : dateList) {
                if (date != null) {
                    articleList.add(new ItemTerminalUsage(date.getDate(), null, 1));
                    for (TerminalUsageResourceInfo info : date.getUsages())
                        articleList.add(new ItemTerminalUsage("", info, 2));
                }
            }
            if (contentByTab.containsKey(tab_id)) {
                List<ItemTerminalUsage> contents = contentByTab.get(tab_id);
                // A refresh or reload starts again from now, so it replaces the existing rows.
                if (contents.size() > 0 && (isRefreshing || isReload))
                    contents.clear();
                contents.addAll(articleList);
            } else contentByTab.put(tab_id, articleList);
            // Selects the tab that is currently selected again, even when this reply is for
            // another tab.
            selectTabById(getSelectedTabId());
            // A page of fewer than 7 days is the last one.
            if (dateList.size() < 7) setHasLoadedAll();
            // Appended pages use an insert notice; a refresh or reload redraws everything because
            // earlier rows were cleared.
            if (isReload || isRefreshing)
                notifyDataSetChanged();
            else
                notifyItemRangeInserted(getCount(), articleList.size());
        }
    }

    @Override
    public int[] getHiddenTabIds() {
        // Tab id 4 is not shown on this screen.
        return new int[]{4};
    }

    @Override
    protected int[] getMargins() {
        int padding = (int) getActivity().getResources().getDimension(R.dimen.content_padding);
        // Content padding goes in the first and third entries; the other two are zero.
        return new int[]{padding, 0, padding, 0};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.item_pen_detail_usage, parent, false);
        return new TerminalUsageFragment$UsageViewHolder(itemView);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null)
            terminal = args.getParcelable("terminal_info");
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setBackground(R.drawable.bg_terminal_detail);
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder h, int p) {
        // Holders are reused, so both branches set the icon state and the count's visibility each
        // time.
        ItemTerminalUsage item = currentItems.get(p);
        if (item != null) {
            TerminalUsageFragment$UsageViewHolder holder = (TerminalUsageFragment$UsageViewHolder) h;
            if (item.getItemType() == 1) {
                holder.icon.setSelected(true);
                holder.date.setText(item.getDate());
                holder.count.setText("");
                // INVISIBLE, not GONE, keeps the header row the same height as resource rows.
                holder.count.setVisibility(View.INVISIBLE);
            } else {
                TerminalUsageResourceInfo usage = item.getUsages();
                if (usage != null) {
                    holder.icon.setSelected(false);
                    holder.count.setVisibility(View.VISIBLE);
                    // In resource rows the views swap roles: count shows the resource name and
                    // date shows the use count, for example 5 as "5次".
                    holder.count.setText(usage.getName());
                    holder.date.setText(usage.getCount() + "次");
                }
            }
        }
    }
}
