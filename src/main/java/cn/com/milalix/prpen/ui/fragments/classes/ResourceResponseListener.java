/*
 * Applies a page of class resources to ClassDianDuKuFragment. On success it marks the load
 * complete, stores the total and merges the page into the resources list, clearing the list first
 * when replace is set. It then updates the load-all flag and shows or removes the empty view
 * before refreshing the adapter. A null response or null content changes nothing but the
 * completion state. On failure it ends loading and shows the reason as a tip.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.LinearLayout;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class ResourceResponseListener extends ResponseListener<ArrayContent<ResourceInfo>> {

    final ClassDianDuKuFragment fragment;
    final boolean replace;

    ResourceResponseListener(ClassDianDuKuFragment fragment, boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override
    public void onSuccess(ArrayContent<ResourceInfo> response, String jsonString) {
        handleResources(response, jsonString);
    }

    public void handleResources(ArrayContent<ResourceInfo> response, String jsonString) {
        fragment.setComplete();

        if (response != null) {
            fragment.total = response.getTotal();
            List<ResourceInfo> result = response.getContent();

            if (result != null) {
                if (replace) {
                    fragment.resources.clear();
                }
                fragment.resources.addAll(result);
                // Example: with a total of 12 and a count of 10, more pages remain; once the count
                // reaches 12, the flag is set.
                fragment.setHasLoadedAll(fragment.getCount() >= fragment.total);

                // 数据为空时显示空视图 否则移除空视图
                if (fragment.resources.size() == 0) {
                    // 指定空视图的宽和高
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 设置顶部Margin距离40DP
                    int margin = CommonUtil.dipToPx(fragment.getContext(), 40);
                    // The 40 dp margin is converted to pixels so the gap looks the same at every
                    // screen density.
                    lp.topMargin = margin;

                    // When the empty container is not bound, this step is skipped and only
                    // showEmptyView is called.
                    if (fragment.mEmptyContainer != null) {
                        // 将空视图容器变成可见
                        fragment.mEmptyContainer.setVisibility(View.VISIBLE);
                        //给布局增加View
                        View view = CommonUtil.createEmptyView(fragment.getActivity(), "暂无相应的资源哦");
                        fragment.mEmptyContainer.addView(view, lp);
                    }
                    CommonUtil.showEmptyView(fragment.mEmptyContainer, "暂无相应的资源哦");
                } else {
                    fragment.removeEmptyView();
                }
                fragment.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFailure(String reason) {
        fragment.setComplete();
        fragment.showTip(reason);
    }
}
