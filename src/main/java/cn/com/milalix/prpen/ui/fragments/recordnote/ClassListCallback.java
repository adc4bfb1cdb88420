/*
 * Rebuilds the fragment's filter list from the class-list response and marks every class as owned.
 * It then refreshes the adapter and shows or hides the header row based on whether any filters
 * exist.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Builds the filter tabs from the user's created classes: "全部" first, then one per class. With no
 * class there are no tabs and the header stays hidden.
 */
class ClassListCallback extends ResponseListener<ArrayContent<ClassInfo>> {

    final BoundRecordNoteCoreFragment fragment;

    ClassListCallback(BoundRecordNoteCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayContent<ClassInfo> data, String message) {
        // Both flags are set before the list is built, so an empty reply still counts as loaded.
        fragment.classListLoading = false;
        fragment.classListLoaded = true;
        // Clearing first means a repeated response replaces the tabs instead of adding duplicates.
        fragment.filters.clear();
        if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
            fragment.filters.add(new ClassFilter("全部", null));
            for (ClassInfo info : data.getContent()) {
                // Marking classes as owned makes NoteItemClickListener send hideModify as false
                // for notes opened under these classes.
                info.mIsOwner = true;
                fragment.filters.add(new ClassFilter(info.getName(), info));
            }
        }
        fragment.adapter.notifyDataSetChanged();
        // If the header holder is not created yet, only the adapter is refreshed.
        if (fragment.headerHolder != null) {
            fragment.headerHolder.itemView.setVisibility(fragment.filters.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String message) {
        // classListLoaded is left as it was, so a failure before any success leaves it false.
        fragment.classListLoading = false;
        fragment.showTip(message);
    }
}
