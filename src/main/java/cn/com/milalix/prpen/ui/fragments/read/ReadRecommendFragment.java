/*
 * Shows a grid of ranking lists under a header row that holds an auto-scrolling banner and three
 * ranking tabs. Position 0 is always the header, so list positions are shifted by one into
 * currentResources. The first load requests page 0 of all three ranking types plus the banner
 * list. Each ranking reply goes to onResourceLoaded, which records the server total, caches the
 * list per type, and shows the tabTypes[0] list. A tab tap swaps in that type's cached list, while
 * paging and refresh fetch more only for currentTab.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.yudian.readcloud.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadRecommendFragment extends RecyclerFragment {
    /**
     * Stays null until onFirstLoadData creates it, which is why refreshBanners checks it.
     */
    BannerPagerAdapter bannerAdapter;

    /**
     * Always replaced whole by a non-empty banner reply and never changed in place; the adapter
     * and the scroll handler both read it.
     */
    List<RecommendInfo> banners = Collections.emptyList();

    /**
     * bindHeader tags the new, hot and more-download tabs with these values in this order, and
     * index 0 is the type shown after the first load.
     */
    private static final int[] tabTypes = new int[] {1, 4, 3};

    /**
     * Keyed by the ranking type as a decimal string, for example type 4 under "4". The first list
     * received is stored as-is, and later pages are added into that same list object.
     */
    private Map<String, List<ResourceInfo>> resourcesByTab = new HashMap<String, List<ResourceInfo>>();

    /**
     * Stays 0 until a list is shown; 0 makes onRefresh send nothing and onResourceLoaded skip the
     * load-all check.
     */
    private int currentTab;

    /**
     * Often the same object as the cached list in resourcesByTab, so pages appended to the cache
     * also change what getCount and bindItem see.
     */
    private List<ResourceInfo> currentResources = Collections.emptyList();

    ResponseListener<List<RecommendInfo>> bannerListener = new BannerResponseListener(this);

    /**
     * Server totals keyed by ranking type, used to decide when a tab has loaded everything.
     */
    private SparseArray<Integer> tabTotals = new SparseArray<Integer>();

    private View selectedTabView;

    Handler bannerHandler;

    /**
     * Ignores a null or empty reply, so the banners already shown stay in place.
     */
    private static class BannerResponseListener extends ResponseListener<List<RecommendInfo>> {

        private final ReadRecommendFragment recommendFragment;

        protected BannerResponseListener(ReadRecommendFragment recommendFragment) {
            this.recommendFragment = recommendFragment;
        }

        @Override
        public void onResponse(List<RecommendInfo> recommendInfos) {
            if (null == recommendInfos || recommendInfos.isEmpty()) {
                return;
            }
            recommendFragment.banners = recommendInfos;
            recommendFragment.refreshBanners();
        }
    }

    private void loadRankingPage(int rankingType, int page, boolean resort, boolean clear) {
        // The listener carries the type and flags of this request, so each reply is filed under
        // the right tab however the replies are ordered.
        ResponseListener<ArrayContent<ResourceInfo>> resourceListener =
                new RankingResponseListener(this, rankingType, resort, clear);
        ResourceManager.fetchReadRanking(resourceListener, page, 12, rankingType);
    }

    public void refreshBanners() {
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        if (ITEM_TYPE_HEADER == viewType) {
            return new ReadRecommendFragment$ItemHeaderViewHolder(
                    inflater.inflate(R.layout.read_recommend_header, parent, false));
        }
        return new ReadRecommendFragment$ItemNormalViewHolder(
                inflater.inflate(R.layout.read_recommend_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a resource cell.
        return (position == 0) ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                this.bindHeader((ReadRecommendFragment$ItemHeaderViewHolder) viewHolder);
                break;
            case ITEM_TYPE_NORMAL:
                this.bindItem((ReadRecommendFragment$ItemNormalViewHolder) viewHolder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getCount() {
        // The +1 is the header row, so an empty list still yields one item.
        return currentResources.size() + 1;
    }

    @Override
    protected int getGridCount() {
        return 3;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.bg_main_read);
        setLoadMoreOffset(6);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onFirstLoadData() {
        super.onFirstLoadData();
        // Created before any request is sent, so a banner reply always has an adapter to notify.
        bannerAdapter = new BannerPagerAdapter(this);
        for (int rankingType : tabTypes) {
            // All three types are requested with resort and clear set, but only the tabTypes[0]
            // reply becomes the shown list.
            loadRankingPage(rankingType, 0, true, true);
        }
        ResourceManager.fetchBannerImages(bannerListener);
    }

    @Override
    protected void onLoadData(int page) {
        super.onLoadData(page);
        // Page numbers from the base class are shifted down by one here, while the first load and
        // refresh ask for page 0.
        loadRankingPage(currentTab, page - 1, false, false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh reloads page 0 of the shown type and clears its cache before the reply is added.
        if (currentTab != 0) {
            loadRankingPage(currentTab, 0, false, true);
        }
    }
    /**
     * Only the first call after the view is made builds the handler and posts the 5-second tick;
     * onDestroyView stops it.
     */
    private void startBannerAutoScroll(ViewPager vp) {
        if (!bannerStarted) {
            bannerHandler = new BannerScrollHandler(this, Looper.getMainLooper(), vp);
            bannerStarted = true;
            bannerHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bannerHandler != null) {
            // Each tick posts the next one, so removing the pending message ends the cycle.
            bannerHandler.removeMessages(1);
        }
        bannerStarted = false;
    }

    /**
     * Reset in onDestroyView, so a recreated view gets a new handler bound to its own pager.
     */
    private boolean bannerStarted = false;

    /**
     * Runs on the main looper and moves the pager captured at start one page forward every 5
     * seconds. For example, with 3 banners and page 2 shown, next becomes 3, which is not below 3,
     * so it wraps to 0.
     */
    private static class BannerScrollHandler extends Handler {

        private final ReadRecommendFragment fragment;

        private final ViewPager viewPager;

        protected BannerScrollHandler(ReadRecommendFragment target, Looper mainLooper, ViewPager viewPager) {
            super(mainLooper);
            this.fragment = target;
            this.viewPager = viewPager;
        }

        @Override
        public void handleMessage(Message msg) {
            // advance to the next banner page and schedule the next step
            if (null == fragment.banners || fragment.banners.isEmpty()) {
                // With no banners yet it still reposts, so scrolling begins once a banner reply
                // arrives.
                sendEmptyMessageDelayed(1, 5000L);
                return;
            }
            int total = fragment.banners.size();
            int current = viewPager.getCurrentItem();
            int next = ++current;
            if (next >= total) {
                next = 0;
            }
            viewPager.setCurrentItem(next);
            sendEmptyMessageDelayed(1, 5000L);
        }
    }

    private void bindHeader(ReadRecommendFragment$ItemHeaderViewHolder viewHolder) {
        // The header spans the full grid width instead of taking one cell.
        setFullSpan(viewHolder.itemView);

        viewHolder.banner.setAdapter(bannerAdapter);
        viewHolder.indicator.setViewPager(viewHolder.banner);
        startBannerAutoScroll(viewHolder.banner);

        // Only the first bind takes tabNew through switchTabView as the selected tab; later binds
        // keep the current selection.
        if (selectedTabView == null) {
            selectedTabView = switchTabView(viewHolder.tabNew, selectedTabView);
        }

        TabClickListener tabClickListener = new TabClickListener(this);
        viewHolder.tabNew.setOnClickListener(tabClickListener);
        // Each tag is the Integer ranking type, which selectTab turns back into the string key of
        // resourcesByTab.
        viewHolder.tabNew.setTag(tabTypes[0]);
        viewHolder.tabHot.setOnClickListener(tabClickListener);
        viewHolder.tabHot.setTag(tabTypes[1]);
        viewHolder.tabMoreDownload.setOnClickListener(tabClickListener);
        viewHolder.tabMoreDownload.setTag(tabTypes[2]);

        ViewGroup.LayoutParams params = viewHolder.bannerLayout.getLayoutParams();
        params.width = CommonUtil.getScreenWidth(getActivity());
        // 7:16 aspect: a 1080 px width gives 1080 * 7 / 16.0 = 472.5, cut to 472 px.
        params.height = (int) (params.width * 7 / 16.0F);
        viewHolder.bannerLayout.setLayoutParams(params);
    }

    private static class TabClickListener implements View.OnClickListener {
        private final ReadRecommendFragment outerFragment;

        TabClickListener(ReadRecommendFragment recommendFragment) {
            this.outerFragment = recommendFragment;
        }

        @Override
        public void onClick(View view) {
            outerFragment.selectTab(view);
        }
    }

    private void selectTab(View view) {
        // If the tapped type has no cached list yet, the selection and currentTab stay unchanged
        // but an empty grid is shown.
        setComplete();

        final String typeText = String.valueOf(view.getTag());
        if (resourcesByTab.containsKey(typeText)) {
            selectedTabView = switchTabView(view, selectedTabView);
            currentTab = Integer.valueOf(typeText);
            currentResources = resourcesByTab.get(typeText);
        } else {
            currentResources = Collections.emptyList();
        }
        // The tapped tab's total; an unknown one counts as 0, so a tab not loaded yet is treated
        // as fully loaded.
        setHasLoadedAll(currentResources.size() == tabTotals.get(Integer.valueOf(typeText), 0));
        notifyDataSetChanged();
    }

    private void bindItem(ReadRecommendFragment$ItemNormalViewHolder itemViewHolder, int position) {
        // Minus one because the header holds position 0.
        ResourceInfo resourceInfo = currentResources.get(position - 1);
        if (resourceInfo != null) {
            itemViewHolder.name.setText(resourceInfo.getName());
            itemViewHolder.thumb.load(resourceInfo.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
            itemViewHolder.itemView.setOnClickListener(new ReadRecommendItemClickListener(this, resourceInfo));
        }
    }

    private void onResourceLoaded(ArrayContent<ResourceInfo> contents, int rankingType, boolean resort, boolean clear) {
        // Runs before the null checks, so the loading state ends even when a reply carries no
        // data.
        setComplete();

        if (contents == null) {
            return;
        }
        // The total is stored even when the content list is null.
        tabTotals.put(rankingType, contents.getTotal());

        List<ResourceInfo> resourceInfos = contents.getContent();
        if (resourceInfos == null) {
            return;
        }

        // A reply that is both of type tabTypes[0] and a resort request always takes over the
        // shown list and currentTab, whichever tab was selected before it arrived.
        if (tabTypes[0] == rankingType && resort) {
            currentResources = resourceInfos;
            currentTab = rankingType;
        }

        final String typeText = String.valueOf(rankingType);
        if (resourcesByTab.containsKey(typeText)) {
            List<ResourceInfo> exists = resourcesByTab.get(typeText);
            // With clear set, the cached list is emptied and refilled in place, and because it may
            // be the shown list, the grid changes with it.
            if (clear && exists.size() > 0) {
                exists.clear();
            }
            exists.addAll(resourceInfos);
        } else {
            resourcesByTab.put(typeText, resourceInfos);
        }

        if (currentTab != 0) {
            // This checks the shown tab, not the replying type. For example, 24 items shown
            // (getCount 25 minus the header) against a total of 24 marks everything as loaded.
            setHasLoadedAll(getCount() - 1 >= tabTotals.get(currentTab));
        }
        if (!resort && !clear) {
            // A plain next page is announced as an insert at the tail. For example, 12 shown plus
            // 12 new gives getCount 25, so the insert starts at 13 and covers 12 items. Resort and
            // clear replies redraw everything instead.
            notifyItemRangeInserted(getCount() - resourceInfos.size(), resourceInfos.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Carries the request's type and flags through to onResourceLoaded.
     */
    private static class RankingResponseListener extends ResponseListener<ArrayContent<ResourceInfo>> {
        private final ReadRecommendFragment recommendFragment;
        private final int rankingType;
        private final boolean resort;
        private final boolean clear;

        protected RankingResponseListener(ReadRecommendFragment recommendFragment, int rankingType, boolean resort,
                                          boolean clear) {
            this.recommendFragment = recommendFragment;
            this.rankingType = rankingType;
            this.resort = resort;
            this.clear = clear;
        }

        @Override
        public void onResponse(ArrayContent<ResourceInfo> resourceInfoArrayContent) {
            recommendFragment.onResourceLoaded(resourceInfoArrayContent, rankingType, resort, clear);
        }
    }
}
