/*
 * Stores the fetched resource as the footer's current item and redraws the footer. A null reply is
 * stored too, which clears it.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ResourceInfoListener extends ResponseListener<TerminalResourceInfo> {

    final MineFragment fragment;

    ResourceInfoListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(TerminalResourceInfo data, String message) {
        fragment.currentResource = data;
        fragment.updateFooterPlayer();
    }
}
