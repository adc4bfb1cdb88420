/*
 * Screen showing one pen terminal's details (serial, MAC, firmware, capacity, Wi-Fi state,
 * long-connection switch, alias, battery) and actions on it. The terminal comes from the
 * "terminal_info" argument. initView fills the views from it, and initData asks TerminalManager
 * for fresh info. Actions send requests through TerminalManager with listener classes built on
 * this fragment. Those that need the terminal show the progress view first and do nothing when
 * terminal is null. Unbinding, closing the long connection and upgrading firmware each ask for
 * confirmation in a dialog first.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.FirmInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.distribute.LogUtil;
import cn.com.milalix.prpen.distribute.PreferenceCache;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.mine.EditTerminalAliasActivity;
import cn.com.milalix.prpen.widget.BottomDialog;
import cn.com.yudian.readcloud.R;

public class TerminalDetailFragment extends BaseFragment {
    @Bind(R.id.terminal_sn)
    TextView mTvSn;
    @Bind(R.id.terminal_mac)
    TextView mTvMac;
    @Bind(R.id.terminal_version)
    TextView mTvVersion;
    @Bind(R.id.terminal_gap_container)
    View mGapContainer;
    @Bind(R.id.terminal_gap)
    TextView mTvGap;
    @Bind(R.id.terminal_wifi_state)
    TextView mTvWifiState;
    @Bind(R.id.terminal_long_connect)
    SwitchCompat mScLongConnect;
    @Bind(R.id.terminal_alias)
    TextView mTvAlias;
    @Bind(R.id.terminal_battery_container)
    View mBatteryContainer;
    @Bind(R.id.terminal_battery)
    TextView mTvBattery;
    /**
     * Null when the arguments carry no "terminal_info"; most actions check it first.
     */
    TerminalInfo terminal;
    FirmInfo firmInfo;
    long lastTapTime;
    int tapCount;

    /**
     * Each direct child of the inflated layout gets a listener holding its index, so reordering
     * the children changes which option each row triggers. The root must be a ViewGroup or the
     * casts fail.
     */
    private View createRecoveryDialogView(BottomDialog dialog) {
        View dialogView;
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_recovery_video, null);
        for (int i = 0; i < ((ViewGroup) dialogView).getChildCount(); i++) {
            ((ViewGroup) dialogView).getChildAt(i).setOnClickListener(new RecoveryOptionClickListener(this, i, dialog));
        }
        return dialogView;
    }

    void showFirmUpgradeDialog(FirmInfo firm) {
        // getIsNew() == 1 means no upgrade is offered; any other value, such as 0, opens the
        // confirm dialog.
        if (firm.getIsNew() != 1) {
            StringBuilder msg = new StringBuilder();
            // Message shape: new version, newline, change notes, blank line, then the question.
            msg.append("检查到新的固件版本：" + firm.getNewVersion()).append("\n").append(firm.getNewContent())
                .append("\n\n").append("是否立即升级？");
            new AlertDialog.Builder(getActivity()).setTitle("固件升级").setMessage(msg).setNegativeButton("否", new FirmUpgradeCancelListener(this)).setPositiveButton("是", new
                    FirmUpgradeConfirmListener(this)).show();
        } else
            showTip("已是最新版本");
    }

    /**
     * With a null terminal nothing happens, not even a tip.
     */
    private void checkFirmUpgrade() {
        if (terminal != null) {
            showProgressView();
            TerminalManager.getUpgradeFirm(new FirmUpgradeResponseListener(this), terminal.getId(), terminal.getSn());
        }
    }

    final void updateBatteryVisibility() {
        // The battery row is hidden unless the "terminal_batter_show" preference is true; the
        // default is false.
        boolean showBatter = PreferenceCache.getBooleanPref(getContext(), "terminal_batter_show",
            false);
        mBatteryContainer.setVisibility(showBatter ? View.VISIBLE : View.GONE);
    }

    final void bindTerminalInfo() {
        // When terminal is null the views keep their layout text.
        if (terminal != null) {
            mTvSn.setText(terminal.getSn());
            mTvMac.setText(terminal.getMac());
            // Example: current 3 and total 8 give "3/8".
            String gap = String.format("%s/%s", terminal.getCurrentCap(), terminal.getTotalCap());
            mTvGap.setText(gap);
            mTvVersion.setText(terminal.getFirm());
            // getWifi() 0 reads as not connected; any other value reads as connected.
            String wifiState = terminal.getWifi() == 0 ? "未连接" : "已连接";
            mTvWifiState.setText(wifiState);
            // Only link == 1 turns the switch on.
            mScLongConnect.setChecked(terminal.getLink() == 1);
            mTvAlias.setText(terminal.getAlias());
            mTvBattery.setText(terminal.getBattery() + "%");
        }
    }

    /**
     * No null check here, so terminal must be set before this is called.
     */
    final void recoverDefaultVideo() {
        TerminalManager.recoveryDefaultVideo(new RecoverVideoResponseListener(this), terminal.getId());
    }

    private void showUnbindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("您是否要解绑该点读笔?");
        builder.setPositiveButton("确定", new UnbindConfirmListener(this));
        builder.setNegativeButton("取消", new UnbindCancelListener(this));
        builder.show();
    }

    private void openLongConnect() {
        if (terminal != null) {
            showProgressView();
            TerminalManager.openLongConnection(new OpenLongConnectListener(this), terminal.getId());
        }
    }

    final void closeLongConnect() {
        if (terminal != null) {
            showProgressView();
            TerminalManager.closeLongConnection(new CloseLongConnectListener(this), terminal.getId());
        }
    }

    final void unbindTerminal() {
        if (terminal != null) {
            showProgressView();
            TerminalManager.unbindTerminal(new UnbindResponseListener(this), terminal.getId());
        }
    }

    /**
     * The version text and its container below both start the same firmware check.
     */
    @OnClick(R.id.terminal_version)
    protected void doTerminalUpgradeClick() {
        checkFirmUpgrade();
    }

    @OnClick(R.id.terminal_version_container)
    protected void doUpgradeRom() {
        checkFirmUpgrade();
    }

    /**
     * The recovery bottom sheet is shown only when terminal is set; otherwise an error tip
     * appears.
     */
    @OnClick(R.id.terminal_video_container)
    protected void doDefaultVideo() {
        if (terminal != null) {
            BottomDialog dialog = new BottomDialog(getActivity());
            dialog.setContentView(createRecoveryDialogView(dialog));
            dialog.setGravity(Gravity.BOTTOM);
            dialog.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } else
            showTip("终端信息错误");
    }

    @OnClick(R.id.terminal_alias_container)
    protected void doSetAliasClick() {
        // Request code 1 is the one onActivityResult handles for the new alias.
        if (terminal != null)
            EditTerminalAliasActivity.start(getActivity(), terminal, 1);
        else
            showTip("终端信息错误");
    }

    @Override
    public void doHeaderRight(View v) {
        super.doHeaderRight(v);
        // Unbinding always goes through a confirm dialog; the request is sent from its confirm
        // listener.
        showUnbindDialog();
    }

    @OnClick(R.id.terminal_long_connect)
    protected void doConnectClick() {
        // SwitchCompat toggles itself before click listeners run, so negating isChecked() gives
        // the state before the tap. Example: switch on, tap, isChecked() is false, switchChecked
        // is true, so the close confirm dialog opens. Turning it on sends the open request with no
        // prompt.
        boolean switchChecked = !mScLongConnect.isChecked();
        LogUtil.debug(this, "长连接按钮状态变化:" + switchChecked);
        if (switchChecked)
            showLongConnectCloseDialog();
        else
            openLongConnect();
    }

    public void showLongConnectCloseDialog() {
        // Closing the long connection waits for the user to confirm in this dialog.
        new AlertDialog.Builder(getContext()).setMessage("长连接关闭后，每次启动笔候需要手动打开Wi-Fi，确定要关闭吗？").setNegativeButton("否", new
                LongConnectCancelListener(this)).setPositiveButton("是", new LongConnectConfirmListener(this)).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_terminal_detail;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            // Parcel data is shown at once; the fetch below brings fresh values through
            // TerminalInfoResponseListener.
            terminal = args.getParcelable("terminal_info");
            if (terminal != null)
                TerminalManager.fetchTerminalInfo(new TerminalInfoResponseListener(this), terminal.getId());
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Sets the header's right button to unbind; doHeaderRight handles its clicks.
        setHeaderRight(null, "解绑");
        bindTerminalInfo();
        mGapContainer.setOnClickListener(new GapContainerClickListener(this));
        updateBatteryVisibility();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    String alias = data.getStringExtra("terminal_alias");
                    // An empty alias leaves the shown alias and the app state as they were.
                    if (!TextUtils.isEmpty(alias)) {
                        mTvAlias.setText(alias);
                        AppState.getInstance().setSelection(3, true);
                    }
                    break;
            }
        }
    }
}
