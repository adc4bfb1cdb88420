/*
 * Handles the reply to an alias change: on success it shows a tip, renames the cached current pen,
 * returns the new alias to the caller and closes the screen; on failure it shows the message and
 * the screen stays open.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The new alias is saved: the current pen takes it and the detail page gets it back as a result.
 */
class AliasSaveCallback extends ResponseListener {

    final EditTerminalAliasActivity activity;
    final String alias;

    AliasSaveCallback(EditTerminalAliasActivity activity, String alias) {
        this.activity = activity;
        this.alias = alias;
    }

    @Override public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.showTip("修改成功");
        TerminalInfo current = PrpenApplication.getInstance().terminalManager.getCurrentTerminal();
        // With no current pen nothing local is renamed, yet the result is still set and the screen
        // still closes.
        if (current != null) {
            current.setAlias(alias);
            PrpenApplication.getInstance().terminalManager.setCurrentTerminal(current);
        }
        // The caller gets RESULT_OK and reads the new name from the terminal_alias extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("terminal_alias", alias));
        activity.finish();
    }

    @Override public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
