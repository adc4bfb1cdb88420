/*
 * Opens the detail page of a record tapped in the ranking "more" list, using the id of the
 * RecordInfo bound to that row, with 0 as the third launchRecord argument.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class RecordMoreItemClickListener implements View.OnClickListener {

    final RecordRankingMoreFragment fragment;
    final RecordInfo info;

    RecordMoreItemClickListener(RecordRankingMoreFragment fragment, RecordInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.launchRecord(fragment.getActivity(), info.getId(), 0);
    }
}
