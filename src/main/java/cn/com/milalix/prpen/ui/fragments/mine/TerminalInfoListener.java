/*
 * Handles the reply carrying the current pen's state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.TerminalStore;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

/**
 * Fresh state of the current pen: it replaces the stored one and redraws the header.
 */
class TerminalInfoListener extends ResponseListener<TerminalInfo> {

    final MineFragment fragment;

    TerminalInfoListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(TerminalInfo data, String message) {
        fragment.dismissProgressView();
        if (data != null) {
            TerminalStore manager = PrpenApplication.getInstance().terminalManager;
            List<TerminalInfo> terminals = manager.getTerminalList();
            // Every stored entry with the same id is replaced; the loop does not stop at the first
            // match. The reply then becomes the current terminal.
            for (int i = 0; i < terminals.size(); i++) {
                if (terminals.get(i).getId() == data.getId()) terminals.set(i, data);
            }
            manager.setCurrentTerminal(data);
        }
        // The header is redrawn even for a null reply. A failure only shows a tip and leaves the
        // header as it was.
        fragment.refreshHeader();
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
