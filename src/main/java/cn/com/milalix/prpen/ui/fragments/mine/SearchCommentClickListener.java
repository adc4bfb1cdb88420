/*
 * Opens the comment list for a search result. The resource id goes in a bundle under
 * "resource_id", and ContainerActivity is started with the "action_list_comment" action. The item
 * is captured when the row is bound.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/**
 * Opens the comment list of the resource.
 */
class SearchCommentClickListener implements View.OnClickListener {

    final MineSearchFragment fragment;
    final TerminalResourceInfo info;

    SearchCommentClickListener(MineSearchFragment fragment, TerminalResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override public void onClick(View v) {
        Bundle args = new Bundle();
        args.putLong("resource_id", info.getResourceId());
        ContainerActivity.start(fragment.getActivity(), "action_list_comment", args);
    }
}
