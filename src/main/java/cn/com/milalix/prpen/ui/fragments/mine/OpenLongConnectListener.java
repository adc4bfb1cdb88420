/*
 * Applies the result of a long-connection toggle to the fragment.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

/** Result of switching the pen's long connection on (or, for CloseLongConnectListener, off). */
class OpenLongConnectListener extends ResponseListener {

    final TerminalDetailFragment fragment;
    final boolean open;

    OpenLongConnectListener(TerminalDetailFragment fragment) {
        // The one-argument form always means switching on.
        this(fragment, true);
    }

    OpenLongConnectListener(TerminalDetailFragment fragment, boolean open) {
        this.fragment = fragment;
        this.open = open;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        // On success the terminal's link flag is recorded as 1 or 0, and the switch is set to
        // match.
        fragment.terminal.setLink(open ? 1 : 0);
        fragment.mScLongConnect.setChecked(open);
        fragment.showTip(open ? "长连接已打开" : "长连接已关闭");
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        // On failure the switch goes back to the state from before the request.
        fragment.mScLongConnect.setChecked(!open);
        fragment.showTip(message);
    }
}
