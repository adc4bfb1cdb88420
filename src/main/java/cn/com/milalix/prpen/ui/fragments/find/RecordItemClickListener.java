/*
 * Holds a plain Fragment rather than one specific page type, so any fragment that lists RecordInfo
 * rows can use it.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

/**
 * Opens the record's detail page.
 */
class RecordItemClickListener implements View.OnClickListener {

    final Fragment fragment;
    final RecordInfo info;

    RecordItemClickListener(Fragment fragment, RecordInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The host activity is read at tap time, and 0 is passed as the third launchRecord
        // argument.
        DetailActivity.launchRecord(fragment.getActivity(), info.getId(), 0);
    }
}
