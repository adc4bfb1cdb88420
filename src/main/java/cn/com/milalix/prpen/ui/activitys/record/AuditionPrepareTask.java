/*
 * Prepares audio playback for AuditionActivity off the UI thread. The background step builds a
 * MediaPlayer for the audition URL, or for a fixed server path when no detail info is loaded, and
 * stores it on the activity. It returns the player's duration, or 0 when no player could be
 * created. The UI-thread step then hides the progress view, shows that duration and clicks the
 * play button to start playback.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;

import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.yudian.readcloud.R;

class AuditionPrepareTask extends AsyncTask<Void, Void, Integer> {

    final AuditionActivity activity;

    AuditionPrepareTask(AuditionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        String url = activity.detailInfo != null ? activity.detailInfo.getAudition() : BusinessConstants.baseUrl + "prpen/api/download/record/MjAxNi8wNC8yMS9jMDQ1OTFhOS1jNGYwLTRlZGEtYjkzNS1iYzI0Yjk2M2RmYzEubXAz";
        activity.player = MediaPlayer.create(activity.getApplicationContext(), Uri.parse(url));
        if (activity.player != null) {
            activity.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion is routed through the same click handler as a user tap on the
                    // play button, so the activity's play state is updated in one place.
                    activity.findViewById(R.id.audition_play).performClick();
                }
            });
            // MediaPlayer reports the length in milliseconds, and this value arrives as the
            // argument of onPostExecute.
            return activity.player.getDuration();
        } else {
            activity.showTip("找不到该音频！");
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer duration) {
        activity.dismissProgressView();
        activity.updateDuration(duration);
        activity.findViewById(R.id.audition_play).performClick();
    }
}
