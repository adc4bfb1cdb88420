/*
 * Handles the reply to an unbind request.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The pen is unbound: it leaves the local list and the pen page reloads (AppState 3).
 */
class UnbindResponseListener extends ResponseListener {

    final TerminalDetailFragment fragment;

    UnbindResponseListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.showTip("解绑成功");
        // The pen is removed locally before the selection is set, so the reload does not see it.
        // The host activity finishes last.
        PrpenApplication.getInstance().terminalManager.removeCurrentTerminal();
        AppState.getInstance().setSelection(3, true);
        fragment.getActivity().finish();
    }

    /**
     * On failure the pen stays in the local list and the page stays open.
     */
    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
