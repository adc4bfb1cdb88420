/*
 * Reacts to a play command's reply for MineFragment. On failure it hides progress and shows the
 * server message. On success it shows a tip, hides the footer player unless tab 1024 is selected,
 * then posts UI message 1.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayCommandListener extends ResponseListener {
    final MineFragment fragment;
    PlayCommandListener(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissProgressView();
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        fragment.dismissProgressView();
        fragment.showTip("播放命令发送成功");
        if (fragment.getSelectedTabId() != 1024)
            fragment.hideFooterPlayer();
        fragment.sendUiMessage(1);
    }
}
