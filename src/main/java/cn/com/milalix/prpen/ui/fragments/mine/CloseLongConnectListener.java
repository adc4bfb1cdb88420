package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class CloseLongConnectListener extends ResponseListener {

    final TerminalDetailFragment fragment;

    CloseLongConnectListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.terminal.setLink(0);
        fragment.mScLongConnect.setChecked(false);
        fragment.showTip("长连接已关闭");
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.mScLongConnect.setChecked(true);
        fragment.showTip(message);
    }
}
