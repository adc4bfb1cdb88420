/*
 * Opens the detail screen for a resource tapped in the read shop fragment. When
 * ValueUtil.divideBy100 of the resource type returns 1, it starts ReadDetailActivity with the id,
 * the type and 1. Otherwise it launches DetailActivity with only the id.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

class ResourceClickListener implements View.OnClickListener {

    final ReadShopFragment fragment;
    final ResourceInfo resource;

    ResourceClickListener(ReadShopFragment fragment, ResourceInfo resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        if (ValueUtil.divideBy100(resource.getType()) == 1) {
            ReadDetailActivity.start(fragment.getActivity(), resource.getId(), resource.getType(), 1);
        } else {
            DetailActivity.launch(fragment.getActivity(), resource.getId());
        }
    }
}
