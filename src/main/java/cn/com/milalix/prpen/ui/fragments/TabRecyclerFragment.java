/*
 * Shows a recycler list split into tabs, where each tab id keeps its own loaded rows and the total
 * the server reported. initView first works out the visible tab ids (the defaults minus the hidden
 * ones) and picks the first one if none is selected. It then builds a tab bar header with one
 * TextView per id, each tagged with that id. Loading goes through loadPage, which checks login
 * when login is required and hands a TabPageResponseListener to the subclass's fetchPage; the
 * results come back in onPageLoaded, which merges them into contentByTab. selectTab points
 * currentItems at the chosen tab's list, so getCount and binding read only that tab. Methods that
 * walk tabContainer need initView to have run first.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.listener.LoginClickListener;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TabRecyclerFragment<T> extends RecyclerFragment {

    /**
     * Tab titles keyed by tab id. The map is static, so every subclass shares it, and the ids are
     * powers of two.
     */
    protected static Map<Integer, String> tabTitles = new HashMap<>();

    /**
     * Rows per tab id. onPageLoaded appends to these lists in place, so the list first stored for
     * a tab is the one later grown, cleared or trimmed.
     */
    public Map<Integer, List<T>> contentByTab = new HashMap<>();
    /**
     * Rows of the selected tab. selectTab and setTabItems point this at the same list object held
     * in contentByTab, so removals through removeItem also change getCount.
     */
    protected List<T> currentItems = Collections.emptyList();
    /**
     * Total per tab from the latest response, or the list size for setTabItems. It is compared
     * with the row count to decide whether more pages remain.
     */
    protected SparseArray<Integer> totalByTab = new SparseArray<>();
    protected int[] tabIds = new int[0];
    /**
     * Zero means no tab is chosen yet; initView and updateTabColors then fall back to the first
     * visible tab id.
     */
    protected int selectedTabId;

    private View tabBarView;
    private LinearLayout tabContainer;
    private View selectedTabView, firstTabView;
    private boolean requiresLogin = true;

    boolean destroyed = false;

    /**
     * Read once in initView into requiresLogin; subclasses override it to let tabs load without a
     * session.
     */
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Linear scan over the array; an empty array gives false.
     */
    private boolean containsId(int tab, int[] tabIds) {
        boolean contains = false;
        for (int id : tabIds) {
            if (tab == id) {
                contains = true;
                break;
            }
        }
        return  contains;
    }

    static {
        tabTitles.put(1, "点读资源");
        tabTitles.put(2, "播放资源");
        tabTitles.put(4, "我的文件");
        tabTitles.put(128, "简介");
        tabTitles.put(256, "评论");
        tabTitles.put(512, "下载到笔");
        tabTitles.put(1024, "播放列表");
        tabTitles.put(2048, "我的录音");
        tabTitles.put(4096, "音频库");
        tabTitles.put(4096, "相关资源");
    }

    public int[] getDefaultTabIds() {
        return new int[] {
                1,
                2,
        };
    }

    /**
     * Null or an empty array means no default tab is hidden.
     */
    public int[] getHiddenTabIds() {
        return null;
    }

    @Override public void initView(View rootView) {
        tabIds = getDefaultTabIds();
        requiresLogin = isLoginRequired();

        int[] hiddenTabIds = getHiddenTabIds();
        // Hidden ids are filtered out while the default order is kept, e.g. defaults {1, 2} with
        // hidden {2} leave tabIds as {1}.
        if (hiddenTabIds != null && hiddenTabIds.length > 0) {
            List<Integer> tabs = new ArrayList<>();
            for (int tab : tabIds) {
                if (!containsId(tab, hiddenTabIds)) {
                    tabs.add(tab);
                }
            }

            tabIds = new int[tabs.size()];
            for (int i = 0; i < tabs.size(); i++) {
                tabIds[i] = tabs.get(i);
            }
        }
        // Keeps a selection made before initView; otherwise the first visible tab is selected, and
        // with no tabs the id stays 0.
        if (selectedTabId == 0 && tabIds.length > 0) {
            selectedTabId = tabIds[0];
        }

        super.initView(rootView);

        tabBarView = getActivity().getLayoutInflater().inflate(R.layout.tab_selector, null);
        tabContainer = (LinearLayout)tabBarView.findViewById(R.id.tab_container);

        int[] padding = getTabPadding();
        CommonUtil.setMargins(tabContainer,
                padding[0], padding[1], padding[2], padding[3]);
        int[] itemPadding = getTabItemPadding();
        // i counts from 1 so that the first tab gets the left background and the last gets the
        // right one, e.g. three tabs give left, center, right. A single tab gets the left
        // background because i == 1 is checked first.
        for (int i = 1; i <= tabIds.length; i++) {
            TextView tabView = new TextView(getActivity());
            tabView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f));
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextColor(getResources().getColor(R.color.selector_color_tab_src_font));
            CommonUtil.setMargins(tabView,
                    itemPadding[0], itemPadding[1], itemPadding[2], itemPadding[3]);
            tabView.setBackground(
                    i == 1 ? getResources().getDrawable(getLeftTabBackgroundRes())
                    : i == tabIds.length ? getResources().getDrawable(getRightTabBackgroundRes())
                    : getResources().getDrawable(getCenterTabBackgroundRes())
            );
            // A tab id with no entry in tabTitles gets null text.
            tabView.setText(tabTitles.get(tabIds[i - 1]));
            if(requiresLogin) {
                tabView.setOnClickListener(loginTabClickListener);
            } else {
                tabView.setOnClickListener(plainTabClickListener);
            }

            // The tab id is stored as an Integer tag; selectTab, updateTabColors, selectTabById
            // and setTabText read it back to match views to ids.
            tabView.setTag(tabIds[i - 1]);
            tabContainer.addView(tabView, i - 1);
        }

        addHeaderView(tabBarView);
        firstTabView = tabContainer.getChildAt(0);
        // The first child is passed even when selectedTabId names another tab, while
        // updateTabColors colours the tabs by selectedTabId.
        selectedTabView = switchTabView(tabContainer.getChildAt(0), selectedTabView);
        updateTabColors();
    }

    /**
     * Four values passed in array order to CommonUtil.setMargins. The last one is zero.
     */
    protected int[] getTabPadding() {
        return new int[] {
                (int)getActivity().getResources().getDimension(R.dimen.content_padding),
                (int)getActivity().getResources().getDimension(R.dimen.content_padding),
                (int)getActivity().getResources().getDimension(R.dimen.content_padding),
                0,
        };
    }

    protected int[] getTabItemPadding() {
        return new int[] {
                0,
                0,
                0,
                0,
        };
    }

    public int getLeftTabBackgroundRes() {
        return R.drawable.selector_bg_tab_left;
    }

    public int getCenterTabBackgroundRes() {
        return R.drawable.selector_bg_tab_center;
    }


    public int getRightTabBackgroundRes() {
        return R.drawable.selector_bg_tab_right;
    }

    protected void selectTab(View tabView) {

        // The id is set first so that updateTabColors highlights the new tab.
        selectedTabId = (Integer)tabView.getTag();
        updateTabColors();
        selectedTabView = switchTabView(tabView, selectedTabView);

        if (contentByTab.containsKey(selectedTabId)) {
            currentItems = contentByTab.get(selectedTabId);
        } else {
            currentItems = Collections.emptyList();
        }
        // A tab with no recorded total reads 0, so an empty, never-loaded tab counts as fully
        // loaded. For example, 20 rows with a total of 20 also count as loaded.
        setHasLoadedAll(currentItems.size() == totalByTab.get(selectedTabId, 0));
        notifyDataSetChanged();
        onTabSelected(selectedTabId);
    }

    /**
     * Removes the rows from the selected tab's stored list and returns false when that tab has no
     * list; totalByTab is not lowered.
     */
    public boolean removeItems(List<T> items) {
        boolean success = false;
        List<T> allItems = contentByTab.get(selectedTabId);
        if (allItems != null) {
            success = allItems.removeAll(items);
            notifyDataSetChanged();
        }
        return success;
    }

    /**
     * Shows the empty view while the selected tab has no rows.
     */
    protected void updateEmptyStatus() {
        removeEmptyView();
        // getCount is the size of the selected tab's list, so the empty view follows the current
        // tab only.
        if (getCount() == 0) {
            addEmptyView(CommonUtil.createEmptyView(getActivity(), "暂无资源"));
        }
    }

    public boolean removeItem(T item) {
        boolean success = false;
        List<T> allItems =  contentByTab.get(selectedTabId);
        if (allItems != null) {
            success = allItems.remove(item);
            notifyDataSetChanged();
        }
        return success;
    }

    /**
     * Replaces the tab's list and sets its total to the list size, so the tab counts as fully
     * loaded. The view is refreshed and loading is ended only when this tab is the one selected.
     */
    public void setTabItems(int tabId, List<T> items) {
        contentByTab.put(tabId, items);
        totalByTab.put(tabId, items.size());
        if (selectedTabId == tabId) {
            currentItems =  contentByTab.get(tabId);
            notifyDataSetChanged();
            setComplete();
        }
    }

    @Override public int getCount() {
        return currentItems.size();
    }

    @Override public int getItemViewType(int position) {
        return ITEM_TYPE_NORMAL;
    }

    @Override public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
            case ITEM_TYPE_EMPTY_HEADER:
            case ITEM_TYPE_DESC_HEADER:
                bindItemView(viewHolder, null, position);
                break;
            default:
                // Here getCount equals currentItems.size(), so the else branch runs unless a
                // subclass's getCount adds one or two extra rows. In that case positions are
                // shifted back by the difference, e.g. 10 rows, a count of 11 and position 3 give
                // realPos 2.
                if (currentItems.size() + 1 == getCount() || currentItems.size() + 2 == getCount()) {
                    int realPos = position - (getCount() - currentItems.size());
                    // Positions past the end and null items are left unbound.
                    if (currentItems.size() > realPos) {
                        T item = currentItems.get(realPos);
                        if (item != null) {
                            bindItemView(viewHolder, item, position);
                        }
                    }
                } else {
                    if (currentItems.size() > position) {
                        T item = currentItems.get(position);
                        if (item != null) {
                            bindItemView(viewHolder, item, position);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Hook for subclasses; header view types get a null item.
     */
    public void bindItemView(RecyclerFragment.ItemViewHolder viewHolder, T item, int position) {

    }

    @Override public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * True only when no tab has an entry at all; a tab stored with an empty list makes it false.
     */
    @Override protected boolean isEmpty() {
        return contentByTab == null || contentByTab.isEmpty();
    }

    protected void onTabSelected(int tabId) {

    }

    private void updateTabColors() {
        // Same fallback as in initView. Selected text is white and every other tab is black, which
        // replaces the colour selector set in initView.
        if (selectedTabId == 0 && tabIds.length > 0) {
            selectedTabId = tabIds[0];
        }
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tabView = (TextView)tabContainer.getChildAt(i);
            if ((Integer)tabView.getTag() == selectedTabId) {
                tabView.setTextColor(getResources().getColor(R.color.white));
            } else {
                tabView.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }


    /**
     * Loads page 0 of every visible tab with cache-first and clear-on-success, but only when login
     * is not required or a session exists.
     */
    @Override public void onFirstLoadData() {
        super.onFirstLoadData();
        boolean canPullLoad = false;
        if (requiresLogin && !UserSession.getInstance().isLoggedIn()) {
            canPullLoad = false;
        } else {
            canPullLoad = true;
        }

        if (canPullLoad) {
            for (int tabId : tabIds) {
                loadTabIfNeeded(tabId);
            }
        }
    }

    /**
     * Paging follows only the selected tab, and the new rows are appended.
     */
    @Override protected void onLoadData(int page) {
        loadPage(selectedTabId, page, false, false);
    }

    /**
     * Reloads page 0 of the selected tab and clears its rows on success; without a needed login,
     * setComplete ends the refresh straight away.
     */
    @Override public void onRefresh() {
        super.onRefresh();
        boolean canPullLoad = false;
        if (requiresLogin && !UserSession.getInstance().isLoggedIn()) {
            canPullLoad = false;
        } else {
            canPullLoad = true;
        }
        if (canPullLoad) {
            loadPage(selectedTabId, 0, false, true);
        } else {
            setComplete();
        }
    }

    /**
     * Does nothing before initView, because firstTabView is set there.
     */
    public void selectFirstTab() {
        if (firstTabView != null) {
            selectTab(firstTabView);
        }
    }

    protected void reloadFirstData() {
        onFirstLoadData();
    }

    protected void onTabsInitialized() {

    }

    protected void hideTabBar() {
        if (tabBarView != null) {
            tabBarView.setVisibility(View.GONE);
        }
    }

    protected void showTabBar() {
        if (tabBarView != null) {
            tabBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no tab view carries that id.
     */
    protected void selectTabById(int tabId) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tabView = (TextView)tabContainer.getChildAt(i);
            if ((Integer)tabView.getTag() == tabId) {
                selectTab(tabView);
                break;
            }
        }
    }

    protected void fetchPage(int tabId, int pageIndex, ResponseListener<ArrayContent<T>> listener) {
        //to override
    }

    /**
     * When login is needed and absent, nothing is fetched; a DelayedCompleteRunnable is posted
     * 1000 ms later on this thread's Handler instead.
     */
    public void loadPage(int tabId, int pageIndex, boolean enableCacheFirst, boolean clearBeforeSuccess) {
        boolean canPullLoad = false;
        if (requiresLogin && !UserSession.getInstance().isLoggedIn()) {
            canPullLoad = false;
        } else {
            canPullLoad = true;
        }
        if (canPullLoad) {
            fetchPage(tabId, pageIndex, new TabPageResponseListener(this, enableCacheFirst, tabId, clearBeforeSuccess));
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(new DelayedCompleteRunnable(this), 1000);
        }
    }

    /**
     * The total is taken from each response. For example, a tab holding 20 rows that receives a
     * page of 20 with clearBeforeSuccess false ends with 40 rows, while clearBeforeSuccess true
     * empties the list first.
     */
    protected void onPageLoaded(final ArrayContent<T> items, int tabId, boolean clearItems, boolean clearBeforeSuccess) {
        if (items != null) {
            totalByTab.put(tabId, items.getTotal());
            List<T> content = items.getContent();
            updateTabColors();
            if (contentByTab.containsKey(tabId)) {
                List<T> contentList = contentByTab.get(tabId);
                if (contentList.size() > 0 && clearBeforeSuccess) {
                    contentList.clear();
                }
                contentList.addAll(content);
            } else {
                // A tab's first page stores the response's own list object, which later pages then
                // append to.
                contentByTab.put(tabId, content);
            }

            if (selectedTabId != 0 && totalByTab != null) {
                try {
                    // If the selected tab has no total yet, get returns null and unboxing throws;
                    // the catch then returns without reselecting or notifying.
                    setHasLoadedAll(getCount() >= totalByTab.get(selectedTabId));
                } catch (Exception e) {
                    return;
                }
            }

            // Points currentItems at the stored list again, which picks up a list that was just
            // put for the selected tab.
            selectTabById(selectedTabId);

            // A cleared list needs a full refresh; otherwise only the appended range is announced.
            if (clearItems || clearBeforeSuccess) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(getCount(), content.size());
            }
        }
    }

    /**
     * Changes only the matching tab's text; an unknown id is ignored.
     */
    public void setTabText(int tabId, String text) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tabView = (TextView)tabContainer.getChildAt(i);
            if ((Integer)tabView.getTag() == tabId) {
                tabView.setText(text);
                break;
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Skips tabs listed by getHiddenTabIds and loads page 0 of the others with cache-first and
     * clear-on-success.
     */
    protected void loadTabIfNeeded(int tabId) {
        int[] hiddenTabIds = getHiddenTabIds();
        if (hiddenTabIds == null || hiddenTabIds.length <= 0
                || !containsId(tabId, hiddenTabIds)) {
            loadPage(tabId, 0, true, true);
        }
    }

    public int getSelectedTabId() {
        return selectedTabId;
    }

    @Override protected void clear() {
        super.clear();
        if (contentByTab != null) {
            contentByTab.clear();
            currentItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Tabs get this listener when login is required, and the plain one otherwise.
     */
    LoginClickListener loginTabClickListener = new LoginTabClickListener(this);
    View.OnClickListener plainTabClickListener = new PlainTabClickListener(this);
}
