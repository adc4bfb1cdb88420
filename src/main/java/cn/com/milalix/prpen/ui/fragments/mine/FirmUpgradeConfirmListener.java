package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.TerminalManager;

/**
 * "是" in the upgrade dialog: asks the server to send the new firmware to the pen, and reports the
 * answer as the request's listener.
 */
class FirmUpgradeConfirmListener extends ResponseListener implements DialogInterface.OnClickListener {

    final TerminalDetailFragment fragment;

    FirmUpgradeConfirmListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.showProgressView();
        TerminalManager.upgradeTerminalFirm(this, fragment.terminal.getId(), fragment.firmInfo.getNewVersion());
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.showTip("升级命令发送成功");
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
