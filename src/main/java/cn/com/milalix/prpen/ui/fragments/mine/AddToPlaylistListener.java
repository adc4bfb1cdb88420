/*
 * Reacts to the server's reply to an add-to-playlist request from MineFragment. Both outcomes hide
 * the fragment's progress view first. On failure the fragment shows the server message. On success
 * it shows a fixed tip and reloads tab 1024.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class AddToPlaylistListener extends ResponseListener {
    final MineFragment fragment;
    AddToPlaylistListener(MineFragment fragment) {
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
        fragment.showTip("加入播放列表命令发送成功");
        // Passes 0, false, true: a reload, not a pull-to-refresh, so the tab is rebuilt from the
        // server.
        fragment.loadPage(1024, 0, false, true);
    }
}
