/*
 * Click handler for one recommend grid cell. It logs a trace event with the resource name, then
 * starts ReadDetailActivity with the id, the type and 1 when ValueUtil.divideBy100 of the resource
 * type equals 1, and otherwise launches DetailActivity with the id alone.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

class ReadRecommendItemClickListener implements View.OnClickListener {
    final ReadRecommendFragment outerFragment;
    final ResourceInfo resourceInfo;

    ReadRecommendItemClickListener(ReadRecommendFragment recommendFragment, ResourceInfo resourceInfo) {
        outerFragment = recommendFragment;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public void onClick(View v) {
        // resourceInfo must be non-null; bindItem only attaches this listener to cells with a
        // non-null entry.
        outerFragment.doEventTrace("read_recommend_item", "浏览资源:", resourceInfo.getName());
        if (ValueUtil.divideBy100(resourceInfo.getType()) == 1) {
            ReadDetailActivity.start(outerFragment.getActivity(), resourceInfo.getId(), resourceInfo.getType(), 1);
        } else {
            DetailActivity.launch(outerFragment.getActivity(), resourceInfo.getId());
        }
    }
}
