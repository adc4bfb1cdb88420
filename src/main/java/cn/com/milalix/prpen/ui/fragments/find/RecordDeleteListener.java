/*
 * Handles the reply to deleting one record. The progress view is closed on both outcomes, and only
 * a successful reply removes the record from the fragment's list.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordDeleteListener extends ResponseListener {

    final MyRecordFragment fragment;
    final RecordInfo info;

    RecordDeleteListener(MyRecordFragment fragment, RecordInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        // Removes the RecordInfo this listener was built with from the shared records list. If the
        // list no longer holds it, nothing is removed.
        fragment.records.remove(info);
        fragment.notifyDataSetChanged();
        fragment.showTip("删除成功");
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
