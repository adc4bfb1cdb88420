/*
 * Updates the class detail screen after a member leaves or is removed. It drops the member from
 * the held list, lowers the count and rebinds, then posts a class-changed event.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassMember;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * isMyself: the current user left the class; otherwise the owner removed a member.
 */
class RemoveMemberCallback extends ResponseListener {

    final ClassesDetailActivity activity;
    final long userId;
    final boolean isMyself;

    RemoveMemberCallback(ClassesDetailActivity activity, long userId, boolean isMyself) {
        this.activity = activity;
        this.userId = userId;
        this.isMyself = isMyself;
    }

    @Override public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        // removed starts true when the user leaves, so the count drops even if the user is absent
        // from the held member list.
        boolean removed = isMyself;
        if (activity.classInfo.getClassUsers() != null) {
            for (Iterator<ClassMember> it = activity.classInfo.getClassUsers().iterator(); it.hasNext(); ) {
                // Every entry with the matching id is removed, but the count falls by at most one.
                if (it.next().userId == userId) {
                    it.remove();
                    removed = true;
                }
            }
        }
        if (isMyself) {
            activity.classInfo.setIsmember(0);
            activity.showTip("已退出班级");
        }
        // The count does not go below zero; for example, a count of 0 stays 0 even when a member
        // was removed.
        if (removed && activity.classInfo.getTotalUser() > 0) {
            activity.classInfo.setTotalUser(activity.classInfo.getTotalUser() - 1);
        }
        // The rebind happens in both cases, so the view shows the updated list and count.
        activity.bindClassInfo();
        EventBus.getDefault().post(new ClassChangedEvent());
    }

    @Override public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
