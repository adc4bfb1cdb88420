/*
 * Handles the reply to the check on whether the pen is online.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.os.Bundle;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

/**
 * The pen came online: the broadcast stops and the success step shows it.
 */
class CheckTerminalResponseListener extends ResponseListener<TerminalInfo> {

    final ConnectFragment fragment;

    CheckTerminalResponseListener(ConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(TerminalInfo data, String message) {
        fragment.dismissProgressView();
        fragment.sending = false;
        Bundle bundle = new Bundle();
        // The pen's info travels to the success step under "key_terminal_info". finish is then
        // called on what start returns, which closes that page.
        bundle.putParcelable("key_terminal_info", data);
        AddPenActivity.start(fragment.getActivity(), "action_connect_success", bundle).finish();
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        // On failure the next button is enabled again so the user can retry; the sending flag is
        // left as it was.
        fragment.mBtnNext.setEnabled(true);
        fragment.showTip(message);
    }
}
