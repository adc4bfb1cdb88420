/*
 * Opens the detail screen for one baby row with request code 1, first recording the row's baby as
 * the list's selectedBaby.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import cn.com.milalix.prpen.beans.BabyInfo;

class BabyItemClickListener implements View.OnClickListener {
    final BabyListAdapter adapter;
    final BabyInfo info;

    BabyItemClickListener(BabyListAdapter adapter, BabyInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedBaby = info;
        BabyDetailActivity.start(adapter.activity, info, 1);
    }
}
