package cn.com.milalix.prpen.ui.fragments.mine.add;

import cn.com.milalix.prpen.distribute.LogUtil;

import com.broadcom.cooee.Cooee;

/**
 * Sends the fragment's Wi-Fi credentials in a loop off the main thread.
 */
class CooeeSendThread  extends Thread {
    final ConnectFragment connectFragment;

    CooeeSendThread(ConnectFragment connectFragment){
        this.connectFragment = connectFragment;
    }

    @Override
    public void run() {
        // Resends for as long as the fragment's sending flag is true. Clearing it ends the thread
        // after the current send.
        while (connectFragment.sending ) {
            LogUtil.debug(this,"send data ssid: "+connectFragment.ssid);
            Cooee.send(connectFragment.ssid, connectFragment.password, connectFragment.userId,
                    "milalix");
        }
    }
}
