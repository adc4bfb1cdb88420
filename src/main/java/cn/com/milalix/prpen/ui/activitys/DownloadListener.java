/*
 * Reports the APK download's progress to UpdateActivity and posts each callback through
 * runOnUiThread, because views may only be touched on the main thread. When the download finishes,
 * the file path goes to installApk. On an error, the screen returns to the choose state and a
 * toast shows the message.
 */
package cn.com.milalix.prpen.ui.activitys;

import java.io.File;

import cn.com.milalix.prpen.distribute.ToastUtil;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;

/** APK download of UpdateActivity; called on a worker thread. */
class DownloadListener implements ProgressListener<File> {
    final UpdateActivity activity;

    DownloadListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(final long total, final long current) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The percentage is current*100/total in long arithmetic, so 512 of 2048 gives 25.
                // A total of zero or less shows 0 instead of dividing by zero.
                activity.updateProgress(total > 0 ? (int) (current * 100 / total) : 0);
            }
        });
    }

    @Override
    public void onFinished(final File file) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.installApk(file.getPath());
            }
        });
    }

    @Override
    public void onError(final InvocationError e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showChooseState();
                ToastUtil.show(activity, e.getMessage());
            }
        });
    }
}
