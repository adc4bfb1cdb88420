/*
 * Sends the Wi-Fi name and password from the fragment arguments through the Cooee sender on a
 * background thread, then lets the user report whether the pen connected. initData reads the
 * arguments and the user id, then starts sending through toggleSending. The sending flag is shared
 * with the send thread and is cleared by the failure button and by onDestroy. The success button
 * asks TerminalManager to check the terminal and keeps the request so that cancelling the progress
 * view can abort it.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;
import cn.com.milalix.prpen.widget.FastButton;
import cn.com.yudian.readcloud.R;

import com.broadcom.cooee.Cooee;

import io.teldalio.common.Cancelable;

public class ConnectFragment extends BaseFragment {


    @Bind(R.id.btn_next_success)
    FastButton mBtnNext;
    private long startTime;
    String ssid, password;
    private Cancelable pendingRequest;
    /**
     * Written on the main thread and read by CooeeSendThread, so it is volatile to make a cleared
     * value visible to that thread.
     */
    volatile boolean sending;
    private Thread sendThread;
    /**
     * Stays 0 when there are no arguments or no logged-in user.
     */
    int userId = 0;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                userId = (int) userInfo.getId();
            }
            ssid = bundle.getString("ssid");
            password = bundle.getString("password");
        }
        toggleSending();
    }

    @OnClick(R.id.btn_next_failure)
    protected void doNextFailure() {
        sending = false;
        AddPenActivity.startWithAction(getActivity(), "action_setting_wifi").finish();
    }

    @OnClick(R.id.btn_next_success)
    protected void doNextSuccess() {
        showProgressView("检查配置状态...");
        mBtnNext.setEnabled(false);
        // The second argument is the milliseconds since toggleSending recorded startTime, e.g.
        // 12000 when the button is tapped 12 s after sending began.
        pendingRequest = TerminalManager.doCheckTerminal(new CheckTerminalResponseListener(this),
                System.currentTimeMillis() - startTime);
        setRequest(1, pendingRequest);
    }

    private void toggleSending() {
        startTime = System.currentTimeMillis();
        Cooee.SetPacketInterval(20);
        // A second call stops sending instead. A Thread cannot be started twice, so its reference
        // is dropped and a new one is created next time.
        if (!sending) {
            sending = true;
            Cooee.SetPacketInterval(20);
            if (sendThread == null) {
                sendThread = new CooeeSendThread(this);
            }
            sendThread.start();
        } else {
            sending = false;
            sendThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sending = false;
        sendThread = null;
        startTime = 0;
    }

    @Override
    protected void onProgressCancel() {
        super.onProgressCancel();
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect;
    }
}
