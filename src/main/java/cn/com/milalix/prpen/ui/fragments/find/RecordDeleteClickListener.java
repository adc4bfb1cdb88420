/*
 * A tap on a record's delete control only asks MyRecordFragment to confirm. Any request is left to
 * confirmDelete, so nothing is removed here.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;

class RecordDeleteClickListener implements View.OnClickListener {

    final MyRecordFragment fragment;
    final RecordInfo info;

    RecordDeleteClickListener(MyRecordFragment fragment, RecordInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmDelete(info);
    }
}
