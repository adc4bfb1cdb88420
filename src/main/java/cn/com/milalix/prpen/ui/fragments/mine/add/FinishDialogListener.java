/*
 * Dialog button handler for SettingWifiFragment that closes the fragment's hosting activity on
 * every press, whatever button index is reported.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final SettingWifiFragment settingFragment;

    FinishDialogListener(SettingWifiFragment fragment){
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingFragment.getActivity().finish();
    }
}
