/*
 * Opens a search result's detail page.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

/**
 * Opens the detail page by category (type / 100), as the pen page's rows do.
 */
class SearchItemClickListener implements View.OnClickListener {

    final MineSearchFragment fragment;
    final TerminalResourceInfo info;

    SearchItemClickListener(MineSearchFragment fragment, TerminalResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override public void onClick(View v) {
        // Integer division picks the category. For example, type 305 gives 3 (the record detail,
        // with flag 1), 120 gives 1 (the read detail, which also receives the full type) and 250
        // gives 2 (the resource detail with thumbnail). Any other category does nothing.
        int category = info.getType() / 100;
        if (category == 3) {
            DetailActivity.launchRecord(fragment.getActivity(), info.getResourceId(), 1);
        } else if (category == 1) {
            ReadDetailActivity.start(fragment.getActivity(), info.getResourceId(), info.getType(), 0);
        } else if (category == 2) {
            DetailActivity.launchResourceWithThumbnail(fragment.getActivity(), info.getResourceId());
        }
    }
}
