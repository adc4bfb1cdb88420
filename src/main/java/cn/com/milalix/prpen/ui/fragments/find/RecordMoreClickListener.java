package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordItem;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/**
 * Opens the full list of one ranking's category.
 */
class RecordMoreClickListener implements View.OnClickListener {

    final RecordRankingFragment fragment;
    final RecordItem item;

    RecordMoreClickListener(RecordRankingFragment fragment, RecordItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("extra_title", item.getTitle());
        extras.putString("record_classify_category_code", item.getCode());
        ContainerActivity.start(fragment.getActivity(), "action_list_record", extras);
    }
}
