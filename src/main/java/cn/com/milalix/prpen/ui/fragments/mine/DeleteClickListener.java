/*
 * The delete control picks what to delete from the tab shown when it is tapped.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final MineFragment fragment;

    DeleteClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        // Tab id 1024 deletes a playlist item, and any other tab id deletes a resource.
        if (fragment.getCurrentTabId() == 1024) {
            fragment.deletePlaylistItem();
        } else {
            fragment.deleteResource();
        }
    }
}
