/*
 * A returned string is handed to a loader on the UI thread and the progress view is hidden. An
 * error or an empty reply deletes the local avatar file and shows a failure tip.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

import java.io.File;

/**
 * Result of the class avatar upload; it arrives off the UI thread, so views are touched only
 * through runOnUiThread.
 */
class AvatarUploadListener implements ProgressListener<Response<String>> {

    final CreateModifyClassActivity host;
    final File avatarFile;

    AvatarUploadListener(CreateModifyClassActivity host, File avatarFile) {
        this.host = host;
        this.avatarFile = avatarFile;
    }

    /**
     * Start and progress callbacks are ignored, so the progress view stays up until a result
     * arrives.
     */
    @Override public void onStarted() {
    }

    @Override public void onProgress(long total, long current) {
    }

    @Override public void onFinished(Response<String> response) {
        // A null response or null object goes through onError, so the local file is deleted in
        // that case too.
        if (response == null || response.getObject() == null) {
            onError(null);
            return;
        }
        // Both runnables are queued on the UI thread in this order, so the loader runs before the
        // progress view is dismissed.
        host.runOnUiThread(new ClassAvatarLoader(this, response.getObject()));
        host.runOnUiThread(new Runnable() {
            @Override public void run() {
                host.dismissProgressView();
            }
        });
    }

    @Override public void onError(InvocationError error) {
        avatarFile.delete();
        host.runOnUiThread(new Runnable() {
            @Override public void run() {
                host.dismissProgressView();
                host.showTip("头像上传失败");
            }
        });
    }
}
