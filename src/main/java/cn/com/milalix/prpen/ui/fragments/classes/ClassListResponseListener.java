/*
 * Applies one page of classes to ClassListFragment and clears the loading flag on both outcomes.
 * replace empties the list only once a response succeeds, so a failed reload keeps the old rows.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Fills ClassListFragment.classes; replace empties the list first.
 */
class ClassListResponseListener extends ResponseListener<ArrayContent<ClassInfo>> {

    final ClassListFragment fragment;
    final boolean replace;

    ClassListResponseListener(ClassListFragment fragment, boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override public void onSuccess(ArrayContent<ClassInfo> content, String message) {
        // Reset first, so the fragment can start another request.
        fragment.loading = false;
        if (replace) {
            fragment.classes.clear();
        }
        if (content != null && content.getContent() != null) {
            fragment.classes.addAll(content.getContent());
        }
        // Example: with a total of 25, holding 20 allows more paging and holding 25 ends it. A
        // null body also ends paging.
        fragment.setHasLoadedAll(content == null || fragment.classes.size() >= content.getTotal());
        fragment.notifyDataSetChanged();
        fragment.setComplete();
    }

    @Override public void onFailure(String message) {
        fragment.loading = false;
        fragment.setComplete();
        fragment.showTip(message);
    }
}
