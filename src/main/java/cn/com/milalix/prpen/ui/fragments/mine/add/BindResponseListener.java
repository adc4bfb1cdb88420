/*
 * Handles the reply to the bind request that SuccessFragment.bindTerminal sends after disabling
 * the bind button and showing a progress view. Both outcomes re-enable the button, hide the
 * progress view and show a tip. On success the returned terminal is added to the application's
 * terminal list, made current, and the hosting activity is closed.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

class BindResponseListener extends ResponseListener<TerminalInfo> {

    final SuccessFragment fragment;
    BindResponseListener(SuccessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TerminalInfo data, String message) {

        fragment.mBtnBind.setEnabled(true);
        fragment.dismissProgressView();
        fragment.showTip("绑定成功");

        // 更新点读笔信息
        List<TerminalInfo> terminals = new ArrayList<>(PrpenApplication.getInstance().terminalManager.getTerminals());
        terminals.add(data);
        PrpenApplication.getInstance().terminalManager.setTerminals(terminals);
        // The current terminal id comes from the fragment's argument, not from the response data.
        PrpenApplication.getInstance().terminalManager.setCurrentTerminalId(fragment.terminalInfo.getId());
        AppState.getInstance().setSelection(3, true);
        fragment.getActivity().finish();
    }

    @Override
    public void onFailure(String message) {
        fragment.mBtnBind.setEnabled(true);
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
