/*
 * Reacts to the server's reply to a move command sent from MineFragment. Both outcomes hide the
 * progress view. On failure the fragment shows the server message; on success it shows a fixed tip
 * and refreshes.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class MoveCommandListener extends ResponseListener {
    final MineFragment fragment;
    MoveCommandListener(MineFragment fragment) {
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
        fragment.showTip("上移命令发送成功");
        // Refreshes so the list shows the order the server now holds.
        fragment.onRefresh();
    }
}
