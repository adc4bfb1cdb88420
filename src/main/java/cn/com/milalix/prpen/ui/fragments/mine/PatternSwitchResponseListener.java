package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.yudian.readcloud.R;

/**
 * Responsible for catching the pattern change api response result
 */
class PatternSwitchResponseListener extends ResponseListener {

    final MineFragment fragment;
    final int pattern;

    PatternSwitchResponseListener(MineFragment fragment, int pattern) {
        this.fragment = fragment;
        this.pattern = pattern;
    }

    /**
     * Indicate that the api request is fail
     * display progress gone and display the result
     *
     * @param errorMsg fail tip
     */
    @Override
    public void onFailure(String errorMsg) {
        fragment.dismissProgressView();
        fragment.showTip(errorMsg);
    }

    /**
     * Indicate that the api request is success
     * display progress gone and change pattern icon
     * using current pattern value
     *
     * @param result unused
     * @param msg unused
     */
    @Override
    public void onSuccess(Object result, String msg) {
        fragment.dismissProgressView();
        int resIdIcon;
        String tip;
        // Any pattern other than 0 or 1 falls into the last branch, so out-of-range values show
        // the third icon and tip.
        if (pattern == 0) {
            tip = "切换到顺序播放模式";
            resIdIcon = R.drawable.ic_play_ctl_pattern_1;
        } else if (pattern == 1) {
            tip = "切换到随机播放模式";
            resIdIcon = R.drawable.ic_play_ctl_pattern_2;
        } else {
            tip = "切换到单曲循环模式";
            resIdIcon = R.drawable.ic_play_ctl_pattern_3;
        }
        // Assumes patternButton and currentResource are still set when the reply arrives.
        fragment.patternButton.setImageDrawable(fragment.getResources().getDrawable(resIdIcon));
        fragment.sendUiMessage(1);
        // The local mode changes only after the server confirms, so the next click in
        // PatternClickListener advances from the confirmed mode.
        fragment.currentResource.setModel(pattern);
        fragment.showTip(tip);
    }

}
