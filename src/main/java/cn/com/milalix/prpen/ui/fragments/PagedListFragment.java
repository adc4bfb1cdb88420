package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ArrayContent;

/**
 * A tabbed, paged list whose tabs are told once results have arrived (onTabsInitialized), for
 * screens that load on request rather than at start.
 */
public abstract class PagedListFragment<T> extends TabRecyclerFragment<T> {

    public void requestPage(int tabId, int pageIndex, boolean enableCacheFirst, boolean clearBeforeSuccess) {
        loadPage(tabId, pageIndex, enableCacheFirst, clearBeforeSuccess);
    }

    @Override
    protected void onPageLoaded(ArrayContent<T> items, int tabId, boolean clearItems, boolean clearBeforeSuccess) {
        super.onPageLoaded(items, tabId, clearItems, clearBeforeSuccess);
        onTabsInitialized();
    }
}
