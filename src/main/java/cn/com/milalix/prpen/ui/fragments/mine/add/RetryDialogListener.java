/*
 * Dialog button handler for SettingWifiFragment that calls its openWifiSettings on every press,
 * whatever button index is reported.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final SettingWifiFragment settingFragment;

    RetryDialogListener(SettingWifiFragment fragment){
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingFragment.openWifiSettings();
    }
}
