/*
 * Builds the extras for the container screen from one ranking item and starts that screen with the
 * action string chosen by the caller. This lets one class serve both kinds of list entry.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordItem;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/**
 * Opens the full list of one ranking's category: by ranking type ("action_list_record") or the
 * ranking alone ("action_list_record_ranking").
 */
class RecordMoreClickListener implements View.OnClickListener {

    final RecordRankingFragment fragment;
    final RecordItem item;
    final String action;

    RecordMoreClickListener(RecordRankingFragment fragment, RecordItem item, String action) {
        this.fragment = fragment;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("extra_title", item.getTitle());
        // The same item code goes under two keys, so the screen the action opens finds it under
        // whichever of the two it reads.
        extras.putString("record_classify_category_code", item.getCode());
        extras.putString("record_code", item.getCode());
        // The activity is taken from the ranking fragment when the tap happens.
        ContainerActivity.start(fragment.getActivity(), action, extras);
    }
}
