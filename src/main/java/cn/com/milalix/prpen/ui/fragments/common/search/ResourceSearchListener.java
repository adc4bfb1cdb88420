/*
 * Applies a page of resource results to ResourceSearchNewFragment. Both outcomes hide the progress
 * view, end refreshing and clear loadingMore. Success also stores the total as maxCount, hands the
 * items to setItems and updates the empty view.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of resource search results; the server's total ends the paging.
 */
class ResourceSearchListener extends ResponseListener<ArrayContent<ResourceInfo>> {
    final ResourceSearchNewFragment fragment;

    ResourceSearchListener(ResourceSearchNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayContent<ResourceInfo> data, String message) {
        fragment.dismissProgressView();
        fragment.setComplete();
        List<ResourceInfo> items = data != null && data.getContent() != null ? data.getContent() : new ArrayList<ResourceInfo>();
        // A null body gives a total of 0 and an empty page.
        fragment.maxCount = data != null ? data.getTotal() : 0;
        // loadingMore is read here, before it is reset, to tell setItems whether to append.
        fragment.setItems(items, fragment.loadingMore);
        fragment.loadingMore = false;
        fragment.notifyDataSetChanged();
        // Called only once the new items are in place and the list has been notified.
        fragment.updateEmptyView();
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.setComplete();
        fragment.loadingMore = false;
        fragment.showTip(message);
    }
}
