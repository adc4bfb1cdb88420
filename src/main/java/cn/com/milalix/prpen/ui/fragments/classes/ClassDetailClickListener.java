/*
 * Click handler for one search result row that opens the class detail screen for the captured
 * ClassInfo, using the owning SearchClassesFragment's activity to launch it.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.classes.ClassesDetailActivity;

class ClassDetailClickListener implements View.OnClickListener {

    final SearchClassesFragment fragment;
    final ClassInfo classInfo;

    ClassDetailClickListener(SearchClassesFragment fragment, ClassInfo classInfo) {
        this.fragment = fragment;
        this.classInfo = classInfo;
    }

    @Override
    public void onClick(View v) {
        // 打开班级详情
        ClassesDetailActivity.start(fragment.getActivity(), classInfo, false);
    }
}
