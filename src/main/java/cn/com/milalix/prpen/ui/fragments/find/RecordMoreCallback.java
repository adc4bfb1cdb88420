/*
 * Receives one page of the ranking "more" list and hands it to the fragment, together with the
 * refresh flag fixed at construction.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordMoreCallback extends ResponseListener<ArrayContent<RecordInfo>> {

    final RecordRankingMoreFragment fragment;
    final boolean refresh;

    RecordMoreCallback(RecordRankingMoreFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ArrayContent<RecordInfo> data, String message) {
        // A null body is passed on as a null list, so applyRecords also has to handle that case.
        fragment.applyRecords(data == null ? null : data.getContent(), refresh);
        // setComplete runs on both outcomes, so the loading indicator stops whether the request
        // succeeds or fails.
        fragment.setComplete();
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
