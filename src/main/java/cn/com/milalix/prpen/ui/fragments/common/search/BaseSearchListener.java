/*
 * Hands a page of search results to BaseResultFragment. It hides the progress view, ends
 * refreshing, records the server's total and passes the items to setItems together with the
 * loadingMore flag. A failure resets the same state and shows the message.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of search results: it replaces the results, or is appended after a load-more.
 */
class BaseSearchListener<T> extends ResponseListener<ArrayContent<T>> {
    final BaseResultFragment<T> fragment;

    BaseSearchListener(BaseResultFragment<T> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayContent<T> data, String message) {
        fragment.dismissProgressView();
        fragment.setComplete();
        // A null body or null content becomes an empty page with a total of 0.
        List<T> items = data != null && data.getContent() != null ? data.getContent() : new ArrayList<T>();
        fragment.totalCount = data != null ? data.getTotal() : 0;
        // loadingMore is read before it is cleared, so setItems still knows whether this page came
        // from a load-more.
        fragment.setItems(items, fragment.loadingMore);
        fragment.loadingMore = false;
        fragment.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.setComplete();
        fragment.loadingMore = false;
        fragment.showTip(message);
    }
}
