/*
 * Carries a usage request's tab id and refresh flags to its reply. The fragment can then apply the
 * data to the right tab in the right way.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalUsageInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class UsageResponseListener extends ResponseListener<TerminalUsageInfo> {

    final TerminalUsageFragment fragment;
    final int tabId;
    final boolean isRefreshing, isReload;

    UsageResponseListener(TerminalUsageFragment fragment, int tabId, boolean isRefreshing, boolean isReload) {
        this.fragment = fragment;
        this.tabId = tabId;
        this.isRefreshing = isRefreshing;
        this.isReload = isReload;
    }

    @Override public void onSuccess(TerminalUsageInfo data, String message) {
        // The data is applied before setComplete, so the loading indicator stops only after the
        // rows are in place. A failure keeps the existing data.
        fragment.onUsageLoaded(data, tabId, isRefreshing, isReload);
        fragment.setComplete();
    }

    @Override public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
