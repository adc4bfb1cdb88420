/*
 * Opens the resource package page of a class from a ClassListFragment row through
 * ContainerActivity with the class resources action. The class name plus a suffix becomes the
 * title, and the class id goes along. hideModify is true only when the list shows joined classes.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class ResourcesClickListener implements View.OnClickListener {

    final ClassListFragment fragment;
    final ClassInfo classInfo;

    ResourcesClickListener(ClassListFragment fragment, ClassInfo classInfo) {
        this.fragment = fragment;
        this.classInfo = classInfo;
    }

    @Override
    public void onClick(View v) {
        // 判断 Fragment 是否已经加入到 Activity 中了
        if (fragment.isAdded()) {
            // 新建一个新的 Bundle 传递给ContainerActivity
            Bundle args = new Bundle();
            // 页面标题
            args.putString("extra_title", classInfo.getName() + "的资源包");
            // 传递班级的ID
            args.putLong("bundle_classid", classInfo.getId());
            // 加入的班级列表进入时隐藏Modify编辑按钮
            args.putBoolean("hideModify", fragment.viewType == 0);
            ContainerActivity.start(fragment.getActivity(), "action_class_resources", args);
        }
    }
}
