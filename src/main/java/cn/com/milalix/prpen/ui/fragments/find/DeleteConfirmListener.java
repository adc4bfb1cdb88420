/*
 * The confirm button of the delete dialog deletes the record that was captured when the dialog was
 * built, through MyRecordFragment.deleteRecord.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.DialogInterface;

import cn.com.milalix.prpen.beans.record.RecordInfo;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MyRecordFragment fragment;
    /**
     * Fixed at construction, so each dialog deletes its own record.
     */
    final RecordInfo info;

    DeleteConfirmListener(MyRecordFragment fragment, RecordInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteRecord(info);
    }
}
