package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

/**
 * The selected resources are gone from the pen: the tab reloads and the pen page is told (AppState 3).
 */
class DeleteResourcesListener extends ResponseListener<List<TerminalResourceInfo>> {

    final ResourceManagerFragment fragment;

    DeleteResourcesListener(ResourceManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(List<TerminalResourceInfo> data, String message) {
        fragment.showTip("删除资源成功");
        fragment.clearLists();
        fragment.loadPage(fragment.getSelectedTabId(), 0, false, true);
        AppState.getInstance().setSelection(3, true);
    }

    @Override public void onFailure(String message) {
        fragment.showTip(message);
    }
}
