package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.yudian.readcloud.R;

/**
 * Resource item menu {@link TerminalResourceInfo} event listener
 */
class ResourceItemClickListener implements View.OnClickListener {

    final MineFragment fragment;
    final TerminalResourceInfo resourceInfo;

    ResourceItemClickListener(MineFragment fragment, TerminalResourceInfo resourceInfo) {
        this.fragment = fragment;
        this.resourceInfo = resourceInfo;
    }

    /**
     * Accord the view which user selected, Divided into two parts
     * Part one: menu items
     * 1.Added to the play list
     * 2.Play resources
     * 3.Play is the first
     * Part two: open the resource detail
     * <p/>
     * When part two is selected, we judge it by type / 100
     * 1. 3 opens DetailActivity with the extra flag 1
     * 2. 1 opens ReadDetailActivity
     * 3. 2 opens DetailActivity
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        // Menu item ids are checked first; any other clicked view opens a detail page chosen by
        // type.
        if (v.getId() == R.id.res_to_playlist) {
            fragment.addToPlaylist(resourceInfo);
        } else if (v.getId() == R.id.res_play) {
            fragment.playResource(resourceInfo);
        } else if (v.getId() == R.id.res_to_first) {
            fragment.playFirst(resourceInfo);
        } else if (resourceInfo.getType() / 100 == 3) {
            DetailActivity.launchRecord(fragment.getActivity(), resourceInfo.getResourceId(), 1);
        } else if (resourceInfo.getType() / 100 == 1) {
            // The full type, not the category, is passed on to the reading detail page.
            ReadDetailActivity.start(fragment.getActivity(), resourceInfo.getResourceId(),
                    resourceInfo.getType(), 0);
        } else if (resourceInfo.getType() / 100 == 2) {
            // Categories other than 1, 2 and 3 open nothing.
            DetailActivity.launchResourceWithThumbnail(fragment.getActivity(), resourceInfo.getResourceId());
        }
    }
}
