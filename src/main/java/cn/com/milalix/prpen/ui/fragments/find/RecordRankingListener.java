/*
 * Each ranking type keeps its own list in recordsByType, so a reply is merged into its own type's
 * list even if the user has switched tabs meanwhile. Only the type currently shown updates the
 * end-of-list flag and redraws.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

/**
 * Fills the cached list of one ranking type; only the shown type touches the list's paging state.
 * A page of fewer than 12 is the last.
 */
class RecordRankingListener extends ResponseListener<ArrayContent<RecordInfo>> {

    final RecordMoreFragment fragment;
    /**
     * The type key this request was made for, fixed at construction so a late reply still lands in
     * the right list.
     */
    final int rankingType;
    final boolean resetList;

    RecordRankingListener(RecordMoreFragment fragment, int rankingType, boolean resetList) {
        this.fragment = fragment;
        this.rankingType = rankingType;
        this.resetList = resetList;
    }

    @Override
    public void onSuccess(ArrayContent<RecordInfo> data, String message) {
        // A null body gives a null page, which adds nothing to the list.
        List<RecordInfo> list = fragment.recordsByType.get(rankingType);
        List<RecordInfo> page = data == null ? null : data.getContent();
        // When no list is registered for the type, nothing is cached or counted, and only the
        // display step below can run.
        if (list != null) {
            // When resetList is true, the old entries are cleared before the page is added, so
            // reloading does not duplicate them.
            if (resetList) {
                list.clear();
            }
            if (page != null) {
                list.addAll(page);
            }
            // Records the list's new size for this type. For example, 12 cached items plus a page
            // of 12 stores 24.
            fragment.pageByType.put(rankingType, list.size());
        }
        if (rankingType == fragment.currentType) {
            // A null page also marks the end. For example, a page of 12 leaves more to load, while
            // a page of 11 does not.
            fragment.setHasLoadedAll(page == null || page.size() < 12);
            fragment.notifyDataSetChanged();
        }
        // Runs on every success, even when the reply was for a hidden type.
        fragment.setComplete();
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
