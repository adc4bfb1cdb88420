/*
 * Click handler for the view-notes link of a search result row: while the owning
 * SearchClassesFragment is attached, it opens ContainerActivity on the class record note action,
 * passing the class name as title and the class id.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

// 单击查看班级笔记

class ClassRecordNoteClickListener implements View.OnClickListener {

    final SearchClassesFragment fragment;

    final ClassInfo classInfo;

    ClassRecordNoteClickListener(SearchClassesFragment fragment, ClassInfo classInfo) {
        this.fragment = fragment;
        this.classInfo = classInfo;
    }

    @Override
    public void onClick(View v) {
        // isAdded guards getActivity, which returns null for a fragment that is not attached.
        if (fragment.isAdded()) {
            // 传参
            Bundle args = new Bundle();
            // Bundle中放入 Title
            args.putString("extra_title", classInfo.getName());
            // bundle中放入ClassId
            args.putLong("bundle_classid", classInfo.getId());
            // 打开班级笔记页面
            ContainerActivity.start(fragment.getActivity(), "action_my_class_record_note", args);
        }
    }
}
