/*
 * Applies a newly generated join password to the class detail screen, both in the held class info
 * and in the shown password field.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The server answers with the new join password.
 */
class GeneratePasswordCallback extends ResponseListener<String> {

    final ClassesDetailActivity activity;

    GeneratePasswordCallback(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String password, String message) {
        activity.dismissProgressView();
        // The model and the field get the same value, so they stay in step; a null password is
        // stored as it is.
        activity.classInfo.setPassword(password);
        activity.classPass.setText(password);
    }

    @Override public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
