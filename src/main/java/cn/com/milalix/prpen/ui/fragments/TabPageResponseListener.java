/*
 * Delivers one page of a tab's list to its TabRecyclerFragment, or shows the failure message
 * instead. Both paths first end the refresh indicator, and neither does anything once the fragment
 * is destroyed.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * A page of one tab of a TabRecyclerFragment. Ignored once the fragment is destroyed.
 */
class TabPageResponseListener<T> extends ResponseListener<ArrayContent<T>> {
    final TabRecyclerFragment<T> fragment;
    final boolean cacheFirst;
    /**
     * Passed back with the page so the fragment can tell which tab asked for it.
     */
    final int tabId;
    final boolean clearBeforeSuccess;

    TabPageResponseListener(TabRecyclerFragment<T> fragment, boolean cacheFirst, int tabId, boolean clearBeforeSuccess) {
        this.fragment = fragment;
        this.cacheFirst = cacheFirst;
        this.tabId = tabId;
        this.clearBeforeSuccess = clearBeforeSuccess;
    }

    @Override
    public void onSuccess(ArrayContent<T> data, String message) {
        // A response can arrive after the fragment is gone, so a late reply is dropped rather than
        // applied to a dead screen.
        if (!fragment.destroyed) {
            fragment.setComplete();
            fragment.onPageLoaded(data, tabId, false, clearBeforeSuccess);
        }
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.destroyed) {
            fragment.setComplete();
            fragment.showTip(message);
        }
    }
}
