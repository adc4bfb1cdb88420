/*
 * Applies one page of MyRecordFragment's records and ends the refresh indicator. A failure shows
 * the server message and leaves the records unchanged.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 replaces the records, later pages append; a page of fewer than 10 is the last.
 */
class MyRecordListener extends ResponseListener<ArrayContent<RecordInfo>> {

    final MyRecordFragment fragment;
    final int page;

    MyRecordListener(MyRecordFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(ArrayContent<RecordInfo> data, String message) {
        // A null body or null content is an empty page, which also ends paging.
        List<RecordInfo> content = data == null || data.getContent() == null ? new ArrayList<RecordInfo>() : data.getContent();
        if (page == 0) {
            // The list is a new ArrayList copy, so later appends never write into the response's
            // own list.
            fragment.records = new ArrayList<>(content);
        } else {
            fragment.records.addAll(content);
        }
        // Example: 10 rows keep load-more on and 7 rows end it. A final page of exactly 10 costs
        // one more, empty, request.
        fragment.setHasLoadedAll(content.size() < 10);
        fragment.notifyDataSetChanged();
        fragment.setComplete();
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
