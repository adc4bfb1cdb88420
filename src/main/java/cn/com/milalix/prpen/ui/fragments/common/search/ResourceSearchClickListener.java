/*
 * Click handler for a ResourceSearchFragment result row, opening a detail screen for the row's
 * ResourceInfo. The screen is chosen from the resource type, and the fragment's activity is used
 * as the context.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

class ResourceSearchClickListener implements View.OnClickListener {
    final ResourceSearchFragment fragment;
    final ResourceInfo info;

    ResourceSearchClickListener(ResourceSearchFragment fragment, ResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // When divideBy100 of the type is 1, ReadDetailActivity gets the id, the type and a final
        // 1; any other type opens DetailActivity with only the id.
        if (ValueUtil.divideBy100(info.getType()) == 1) {
            ReadDetailActivity.start(fragment.getActivity(), info.getId(), info.getType(), 1);
        } else {
            DetailActivity.launch(fragment.getActivity(), info.getId());
        }
    }
}
