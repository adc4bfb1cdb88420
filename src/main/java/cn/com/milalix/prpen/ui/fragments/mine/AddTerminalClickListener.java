/*
 * A tap on the add-pen control opens AddPenActivity with the action action_show_config_tip,
 * started from MineFragment's activity.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

class AddTerminalClickListener implements View.OnClickListener {

    final MineFragment fragment;

    AddTerminalClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        AddPenActivity.startWithAction(fragment.getActivity(), "action_show_config_tip");
    }
}
