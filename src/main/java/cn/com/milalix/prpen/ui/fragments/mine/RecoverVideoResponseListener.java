/*
 * Reports the outcome of the restore-default-video command as a tip only. It does not touch the
 * progress view.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class RecoverVideoResponseListener extends ResponseListener {

    final TerminalDetailFragment fragment;

    RecoverVideoResponseListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.showTip("恢复默认视频命令发送成功");
    }

    @Override public void onFailure(String message) {
        fragment.showTip(message);
    }
}
