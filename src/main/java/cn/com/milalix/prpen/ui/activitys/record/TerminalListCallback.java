/*
 * Fills AuditionActivity.terminals with the user's pens for the download dialog; a null list keeps
 * whatever list was there before.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class TerminalListCallback extends ResponseListener<List<TerminalInfo>> {

    final AuditionActivity activity;

    TerminalListCallback(AuditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TerminalInfo> list, String message) {
        if (list != null) {
            activity.terminals = list;
        }
    }
}
