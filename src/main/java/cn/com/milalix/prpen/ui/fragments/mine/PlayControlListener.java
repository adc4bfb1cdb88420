/*
 * Handles the reply to a play command sent from the search page. The progress view closes either
 * way; success shows a fixed tip and failure shows the server message.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayControlListener extends ResponseListener {

    final MineSearchFragment fragment;

    PlayControlListener(MineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.showTip("播放命令发送成功");
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
