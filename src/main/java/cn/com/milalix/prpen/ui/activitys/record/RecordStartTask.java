/*
 * Starts recording for RecordActivity on a background thread. If the activity's recorder prepares,
 * it is started, the recording flag is set and the activity's timer is started on the UI thread;
 * otherwise the recorder is released. The UI-thread result step pauses the timer when starting
 * failed, and it logs the outcome either way.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.AsyncTask;

import cn.com.milalix.prpen.distribute.LogUtil;

class RecordStartTask extends AsyncTask<Void, Void, Boolean> {

    final RecordActivity activity;

    RecordStartTask(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (activity.prepareRecorder()) {
            LogUtil.debug("Recorder", "==> start record");
            activity.recorder.start();
            activity.recording = true;
            //record success
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.startTimer();
                }
            });
            return true;
        } else {
            activity.releaseRecorder();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        if (!isSuccess) {
            activity.pauseTimer();
        }
        LogUtil.debug("Recorder", "==> start result" + isSuccess);
    }
}
