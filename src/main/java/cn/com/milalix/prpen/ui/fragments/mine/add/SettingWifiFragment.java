/*
 * Collects the Wi-Fi network and password a pen should join, then hands both to the connect step.
 * Each onResume checks that Wi-Fi is enabled and offers a dialog leading to system settings if it
 * is not; otherwise it requests location and network permissions, whose result and error go to
 * separate action classes. updateSsid fills the SSID label and makes the password field editable
 * only when a usable name is found. The next button needs a non-empty SSID and passes ssid and
 * password in a Bundle to AddPenActivity's connect action.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.app.AppManager;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.distribute.ToastUtil;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import com.tbruyelle.rxpermissions.RxPermissions;

public class SettingWifiFragment extends BaseFragment {
    @Bind(R.id.wifi_ssid)
    TextView mTvSsid;

    @Bind(R.id.wifi_password)
    FastEditText mEtPassword;

    @Bind(R.id.tv_wifi_hints)
    TextView mWifiHintsView;


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mWifiHintsView.setText(Html.fromHtml(getResources().getString(R.string.wifi_hints)));
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPermissions();
    }

    /**
     * A null, empty or "<unknown ssid>" name (compared ignoring case) clears the label and locks
     * the password field; showError adds the toast only in that case, so a caller can refresh
     * silently.
     */
    void updateSsid(boolean showError) {
        String ssid = getCurrentSsid();
        if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equalsIgnoreCase(ssid)) {
            mTvSsid.setText(null);
            mEtPassword.setFocusable(false);
            if (showError) {
                ToastUtil.show(getContext(), "错误码002：Wi-Fi获取失败，请到应用-权限中打开位置和网络权限");
            }
        } else {
            mTvSsid.setText(ssid);
            mEtPassword.setFocusable(true);
        }
    }

    /**
     * Check permissions.
     */
    private void checkPermissions() {
        if (!isWifiEnabled()) {
            showWifiDialog();
        } else {
            // The request goes through AppManager's current activity rather than getActivity();
            // WifiResultAction and WifiErrorAction receive the outcome.
            RxPermissions.getInstance(AppManager.getInstance().getCurrentActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE).subscribe(new WifiResultAction(this), new WifiErrorAction(this));
        }
    }

    /**
     * Closes the hosting activity after the toast, so the flow cannot continue without a network
     * name.
     */
    final void showWifiError() {
        ToastUtil.show(getContext(), "错误码001：Wi-Fi获取失败，请到应用-权限中打开位置和网络权限");
        getActivity().finish();

    }


    @OnClick(R.id.btn_next)
    protected void doNextClick() {
        // Reads the label, not the live network, so a label cleared by updateSsid blocks moving
        // on.
        String ssid = mTvSsid.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            showTip("您尚未选择任何Wi-Fi");
            return;
        }
        if (!isBluetoothEnabled()) {
            showTip("未开启蓝牙，请手动开启蓝牙");
            return;
        }
        String password = mEtPassword.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("ssid", ssid);
        bundle.putString("password", password);
        AddPenActivity.start(getActivity(), "action_connect_wifi", bundle)
                .finish();
    }

    @OnClick(R.id.wifi_password_eye)
    protected void doShowPassword(View view) {
        // The eye view's selected state tracks visibility: going to selected shows the text as a
        // visible password, and going back restores TYPE_CLASS_TEXT with
        // TYPE_TEXT_VARIATION_PASSWORD to mask it.
        boolean flag = view.isSelected();
        view.setSelected(!flag);
        int baseInputType = InputType.TYPE_CLASS_TEXT;
        if (!flag) {
            mEtPassword.setInputType(baseInputType | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            baseInputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
            mEtPassword.setInputType(baseInputType);
        }
    }

    @OnClick(R.id.wifi_switch)
    protected void doSwitchClick() {
        openWifiSettings();
    }

    /**
     * Shown from checkPermissions whenever Wi-Fi is off, so it can appear again on the onResume
     * that follows a return from settings.
     */
    public void showWifiDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("您当前的手机还没有连接Wi-Fi,现在就去设置?");
        dialog.setNegativeButton("否", new FinishDialogListener(this));
        dialog.setPositiveButton("是", new RetryDialogListener(this));
        dialog.show();
    }

    public void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        getActivity().startActivity(intent);
    }

    /**
     * Only WIFI_STATE_ENABLED counts; enabling, disabling, unknown states and a missing
     * WifiManager all give false.
     */
    public boolean isWifiEnabled() {
        Context context = getActivity().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            int state = wifiManager.getWifiState();
            if (state == WifiManager.WIFI_STATE_ENABLED) {
                return true;
            }
        }
        return false;
    }

    public String getCurrentSsid() {
        String ssid = null;
        try {
            Context context = getActivity().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // The SSID comes wrapped in quotes, e.g. "Home" becomes Home; any exception here
            // leaves ssid null.
            ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the active network's extra info, with quotes stripped, when that network
        // is connected. A null active network throws inside the try and is swallowed, so the
        // earlier value is returned, and that value may still be "<unknown ssid>".
        if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            try {
                if (networkInfo.isConnected() && networkInfo.getExtraInfo() != null) {
                    ssid = networkInfo.getExtraInfo().replace("\"", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ssid;
    }

    /**
     * Returns true unconditionally, so the Bluetooth tip in doNextClick is not reached.
     */
    public boolean isBluetoothEnabled() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_wifi;
    }
}
