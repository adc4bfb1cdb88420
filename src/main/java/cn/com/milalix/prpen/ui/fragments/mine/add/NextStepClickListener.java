/*
 * Starts AddPenActivity with the "action_setting_wifi" action from ConfigTipFragment's activity,
 * then finishes what startWithAction returns. This is a plain OnClickListener, so it has no
 * debounce.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

class NextStepClickListener implements View.OnClickListener {

    final ConfigTipFragment fragment;

    NextStepClickListener(ConfigTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        AddPenActivity.startWithAction(fragment.getActivity(), "action_setting_wifi").finish();
    }
}
