package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class OpenLongConnectListener extends ResponseListener {

    final TerminalDetailFragment fragment;

    OpenLongConnectListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.terminal.setLink(1);
        fragment.mScLongConnect.setChecked(true);
        fragment.showTip("长连接已打开");
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.mScLongConnect.setChecked(false);
        fragment.showTip(message);
    }
}
