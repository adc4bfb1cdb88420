/*
 * Click handler for a ResourceSearchNewFragment result row, opening a detail screen for the row's
 * ResourceInfo. The screen is chosen from its type with the same test as
 * ResourceSearchClickListener.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

class ResourceSearchNewClickListener implements View.OnClickListener {
    final ResourceSearchNewFragment fragment;
    final ResourceInfo info;

    ResourceSearchNewClickListener(ResourceSearchNewFragment fragment, ResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // A divideBy100 result of 1 sends id, type and 1 to ReadDetailActivity; every other type
        // opens DetailActivity with the id alone.
        if (ValueUtil.divideBy100(info.getType()) == 1) {
            ReadDetailActivity.start(fragment.getActivity(), info.getId(), info.getType(), 1);
        } else {
            DetailActivity.launch(fragment.getActivity(), info.getId());
        }
    }
}
