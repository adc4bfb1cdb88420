/*
 * One object handles both the dialog click and the server reply, so the request and its result act
 * on the same screen reference.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.DialogInterface;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ClassesManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms the delete dialog, sends the request and, as its listener, closes the screen.
 */
class DeleteClassConfirmListener extends ResponseListener implements DialogInterface.OnClickListener {

    final ClassesDetailActivity activity;

    DeleteClassConfirmListener(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showProgressView();
        // The class id is sent as a string; classInfo must be non-null by the time the dialog is
        // confirmed.
        ClassesManager.deleteMyCreatedClass(String.valueOf(activity.classInfo.getId()), this);
    }

    @Override public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.showTip("班级已注销");
        // The event is posted before finish, so subscribers elsewhere hear of the deletion even
        // though this screen closes.
        EventBus.getDefault().post(new ClassChangedEvent());
        activity.finish();
    }

    @Override public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
