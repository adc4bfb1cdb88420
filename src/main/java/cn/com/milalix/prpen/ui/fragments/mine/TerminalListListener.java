/*
 * Handles the reply listing the user's pens.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.TerminalStore;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the user's pens and keeps the selected one while it is still bound; otherwise the first
 * pen, or none, becomes current.
 */
class TerminalListListener extends ResponseListener<List<TerminalInfo>> {

    final MineFragment fragment;

    TerminalListListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(List<TerminalInfo> data, String message) {
        TerminalStore manager = PrpenApplication.getInstance().terminalManager;
        // A null reply is saved as an empty list, so the stored list is never null.
        List<TerminalInfo> terminals = data != null ? data : new ArrayList<TerminalInfo>();
        manager.saveTerminalList(terminals);
        long selected = manager.loadSelectedId(PrpenApplication.getInstance());
        // The default is the first pen, or -1 when there are none. The loop switches to the saved
        // selection if it is still in the list. For example, with pens 7 and 9, a saved 9 gives 9,
        // a saved 4 gives 7, and an empty list gives -1.
        long id = terminals.isEmpty() ? -1L : terminals.get(0).getId();
        for (TerminalInfo terminal : terminals) {
            if (terminal.getId() == selected) id = selected;
        }
        manager.selectTerminal(id);
        // For -1, selectTerminal still runs, then the current terminal is cleared.
        if (id == -1L) {
            manager.setCurrentTerminal(null);
        }
        fragment.refreshTerminalData();
    }

    /**
     * On failure the stored list and selection are left unchanged and terminal data is not
     * refreshed.
     */
    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
