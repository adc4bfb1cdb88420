package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

/**
 * Switches the shown ranking type to the tapped tab's tag and loads it when nothing is cached.
 */
class RecordTabClickListener implements View.OnClickListener {

    final RecordMoreFragment fragment;
    final RecordMoreFragment$ItemHeaderViewHolder holder;

    RecordTabClickListener(RecordMoreFragment fragment, RecordMoreFragment$ItemHeaderViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        fragment.currentType = (Integer) v.getTag();
        fragment.updateTabSelection(holder);
        fragment.setHasLoadedAll(false);
        fragment.notifyDataSetChanged();
        if (fragment.currentRecords().isEmpty()) {
            fragment.onRefresh();
        }
    }
}
