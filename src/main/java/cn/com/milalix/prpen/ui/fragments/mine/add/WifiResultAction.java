/*
 * RxJava result callback for SettingWifiFragment's Wi-Fi check: a false result shows the Wi-Fi
 * error, and a true result calls updateSsid(true).
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import rx.functions.Action1;

class WifiResultAction implements Action1<Boolean> {
    final SettingWifiFragment settingFragment;

    WifiResultAction(SettingWifiFragment fragment){
        this.settingFragment = fragment;
    }

    @Override
    public void call(Boolean result) {
        if (!result) {
            settingFragment.showWifiError();
        } else {
            settingFragment.updateSsid(true);
        }
    }
}
