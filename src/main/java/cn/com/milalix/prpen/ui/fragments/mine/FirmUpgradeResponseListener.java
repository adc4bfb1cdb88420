/*
 * Handles the reply to a firmware-info request. The progress view closes on every outcome. A
 * non-null result is stored on the fragment before the upgrade dialog opens with it. A failure
 * shows the server message.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.FirmInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class FirmUpgradeResponseListener extends ResponseListener<FirmInfo> {

    final TerminalDetailFragment fragment;

    FirmUpgradeResponseListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(FirmInfo data, String message) {
        fragment.dismissProgressView();
        if (data != null) {
            fragment.firmInfo = data;
            fragment.showFirmUpgradeDialog(data);
        }
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
