/*
 * Reacts to a play command's reply for MineFragment. Its effect matches PlayCommandListener except
 * for the order of steps: here the footer player is hidden before the tip is shown.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayCommandAckListener extends ResponseListener {
    final MineFragment fragment;
    PlayCommandAckListener(MineFragment fragment) {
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
        // The footer player stays visible only while tab 1024 is selected.
        if (fragment.getSelectedTabId() != 1024)
            fragment.hideFooterPlayer();
        fragment.showTip("播放命令发送成功");
        // Message 1 goes to the fragment's UI handler; what it triggers is defined there.
        fragment.sendUiMessage(1);
    }
}
