/*
 * Opens ClassesDetailActivity for the row's class, passing whether the fragment's viewType equals
 * 1.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.classes.ClassesDetailActivity;

/**
 * Rows of the created tab (viewType 1) open the owner's view of the class.
 */
class ClassNameClickListener implements View.OnClickListener {

    final ClassListFragment fragment;
    final ClassInfo classInfo;

    ClassNameClickListener(ClassListFragment fragment, ClassInfo classInfo) {
        this.fragment = fragment;
        this.classInfo = classInfo;
    }

    @Override public void onClick(View v) {
        // viewType is read at click time, not when the listener was made.
        ClassesDetailActivity.start(fragment.getActivity(), classInfo, fragment.viewType == 1);
    }
}
