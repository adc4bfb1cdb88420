/*
 * Passes the loaded rankings to the ranking fragment and always ends its loading state. On failure
 * setRankings is not called, so the rankings already shown stay, and the message is shown.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.record.RecordRankingInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class RecordRankingCallback extends ResponseListener<List<RecordRankingInfo>> {

    final RecordRankingFragment fragment;

    RecordRankingCallback(RecordRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<RecordRankingInfo> rankings, String message) {
        // The list is handed over as received, including when it is null or empty.
        fragment.setRankings(rankings);
        fragment.setComplete();
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
