/*
 * Handles the reply to binding a pen: on success it shows a tip, stores the returned pen, marks
 * the pen page for reload and closes the screen; on failure it shows the message and stays open.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.TerminalStore;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound pen joins the list and becomes current; the pen page reloads (AppState 3).
 */
class TerminalBindCallback extends ResponseListener<TerminalInfo> {

    final SettingAliasActivity activity;

    TerminalBindCallback(SettingAliasActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(TerminalInfo data, String message) {
        activity.dismissProgressView();
        activity.showTip("绑定成功");
        if (data != null) {
            TerminalStore manager = PrpenApplication.getInstance().terminalManager;
            // The returned pen is appended to a new copy of the stored list, the whole list is
            // saved back, and the pen is then selected by its id.
            List<TerminalInfo> terminals = new ArrayList<>(manager.getTerminalList());
            terminals.add(data);
            manager.saveTerminalList(terminals);
            manager.selectTerminal(data.getId());
        }
        // This runs even when data is null, so any successful bind asks for the reload.
        AppState.getInstance().setSelection(3, true);
        activity.finish();
    }

    @Override public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
