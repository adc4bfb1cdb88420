/*
 * Handles the reply carrying the pen's details for the detail page.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class TerminalInfoResponseListener extends ResponseListener<TerminalInfo> {

    final TerminalDetailFragment fragment;

    TerminalInfoResponseListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(TerminalInfo data, String message) {
        // A null mTvSn means the views are no longer bound, so the reply is dropped.
        if (data != null && fragment.mTvSn != null) {
            // The terminal is replaced before binding, so bindTerminalInfo reads the new data.
            fragment.terminal = data;
            fragment.bindTerminalInfo();
        }
    }
}
