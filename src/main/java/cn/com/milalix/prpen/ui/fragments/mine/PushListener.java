package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.PushMessage;
import cn.com.milalix.prpen.service.push.PushMessageListener;

/**
 * A push from the pen (play state, downloads) refreshes the pen page the way the timer does; it
 * may arrive on any thread, so it goes through the UI handler.
 */
class PushListener implements PushMessageListener {

    final MineFragment fragment;

    PushListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onMessage(PushMessage message) {
        fragment.sendUiMessage(2);
    }
}
