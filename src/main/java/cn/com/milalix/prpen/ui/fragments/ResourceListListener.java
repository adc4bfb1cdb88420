/*
 * Handles one page of the category list. It ends the refresh indicator, replaces or appends rows,
 * records whether the last page has been reached and shows the empty view when no rows remain.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * A page of the category list: a refresh replaces the rows, a later page is appended.
 */
class ResourceListListener extends ResponseListener<ArrayContent<ResourceInfo>> {
    final CategoryDetailFragment fragment;
    final boolean fromRefresh;

    ResourceListListener(CategoryDetailFragment fragment, boolean fromRefresh) {
        this.fragment = fragment;
        this.fromRefresh = fromRefresh;
    }

    @Override
    public void onSuccess(ArrayContent<ResourceInfo> data, String message) {
        // setComplete runs first on both paths, so the loading indicator stops even when the reply
        // is empty.
        fragment.setComplete();
        if (fromRefresh) {
            fragment.resources.clear();
        }
        // A null reply or null content adds nothing, but a refresh has already cleared the rows by
        // this point.
        if (data != null && data.getContent() != null) {
            fragment.resources.addAll(data.getContent());
        }
        // With a total of 25 and pages of 10, 10 and 5, the count reaches 25 on the third page and
        // loading stops; a null reply also counts as fully loaded.
        fragment.setHasLoadedAll(data == null || fragment.getCount() >= data.getTotal());
        // The empty view is only ever shown here, never hidden.
        if (fragment.resources.isEmpty() && fragment.mEmptyContainer != null) {
            fragment.mEmptyContainer.setVisibility(View.VISIBLE);
            CommonUtil.showEmptyView(fragment.mEmptyContainer, "暂无资源");
        }
        fragment.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
