/*
 * Receives the outcome of uploading a recording file for UploadRecordActivity. Every outcome is
 * posted to the UI thread with runOnUiThread, and every outcome hides the progress view. A
 * finished response with a non-null payload passes that string to uploadRecord, which registers it
 * as the record's URL. A null response, a null payload or an invocation error shows an
 * upload-failed tip instead. Transfer progress is only logged.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import cn.com.milalix.prpen.distribute.LogUtil;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

class RecordUploadListener implements ProgressListener<Response<String>> {

    final UploadRecordActivity activity;

    RecordUploadListener(UploadRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * The response and its payload are both checked for null because either case means the file
     * reference needed by uploadRecord is unavailable.
     */
    public void handleResponse(final Response<String> response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressView();
                if (response == null) {
                    activity.showTip("录音上传失败");
                } else if (response.getObject() != null) {
                    // This starts the second step, which sends the record's metadata; the activity
                    // finishes only when that step succeeds.
                    activity.uploadRecord(response.getObject());
                } else {
                    activity.showTip("录音上传失败");
                }
            }
        });
    }

    @Override
    public void onError(final InvocationError invocationError) {
        // Errors skip handleResponse and go straight to the failure tip, but the progress view is
        // still dismissed so the screen is not left blocked.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressView();
                activity.showTip("录音上传失败");
            }
        });
    }

    @Override
    public void onFinished(Response<String> response) {
        handleResponse(response);
    }

    @Override
    public void onProgress(long total, long current) {
        LogUtil.debug(this, "---onProgress---" + total + "---" + current);
    }

    @Override
    public void onStarted() {

    }
}
