/*
 * RxJava error callback for SettingWifiFragment: any thrown error, of whatever type, is shown
 * through the fragment's showWifiError.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import rx.functions.Action1;

class WifiErrorAction implements Action1<Throwable> {
    final SettingWifiFragment settingFragment;

    WifiErrorAction(SettingWifiFragment fragment){
        this.settingFragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        settingFragment.showWifiError();
    }
}
