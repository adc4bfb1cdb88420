/*
 * Updates the class detail screen after the user joins. The class is marked as joined, its member
 * count rises by one, the screen rebinds and a class-changed event is posted.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

class JoinClassCallback extends ResponseListener {

    final ClassesDetailActivity activity;

    JoinClassCallback(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.showTip("加入班级成功");
        // 1 marks membership, matching the 0 set on leaving; the count is raised locally rather
        // than by fetching the class again.
        activity.classInfo.setIsmember(1);
        activity.classInfo.setTotalUser(activity.classInfo.getTotalUser() + 1);
        activity.bindClassInfo();
        EventBus.getDefault().post(new ClassChangedEvent());
    }

    @Override public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
