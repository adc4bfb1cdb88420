/*
 * Refreshes the class detail screen from a fetched class. A null reply keeps the old class info,
 * and the screen still rebinds.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ClassDetailCallback extends ResponseListener<ClassInfo> {

    final ClassesDetailActivity activity;

    ClassDetailCallback(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(ClassInfo data, String message) {
        activity.dismissProgressView();
        if (data != null) {
            activity.classInfo = data;
        }
        // bindClassInfo runs even for null data, redrawing from the class info already held.
        activity.bindClassInfo();
    }

    @Override public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
