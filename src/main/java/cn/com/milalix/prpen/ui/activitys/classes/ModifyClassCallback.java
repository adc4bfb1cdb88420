/*
 * Handles the edit-class reply. Success tells the user, posts a class-changed event on the default
 * bus and closes the form. Failure shows the message and leaves the form open for correction.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

class ModifyClassCallback extends ResponseListener {

    final CreateModifyClassActivity activity;

    ModifyClassCallback(CreateModifyClassActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Object data, String message) {
        activity.showTip("班级修改成功");
        EventBus.getDefault().post(new ClassChangedEvent());
        activity.finish();
    }

    @Override public void onFailure(String message) {
        activity.showTip(message);
    }
}
