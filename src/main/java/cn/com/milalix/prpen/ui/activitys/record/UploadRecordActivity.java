/*
 * Lets the user replay a finished recording, name and describe it, and upload it. onCreate reads
 * the file path, duration and type from the intent built by start(), creates a RecordPlayer, and
 * sets up a chronometer whose ticks advance the progress bar. Play clicks toggle the player and
 * the chronometer together. Player callbacks enable the play button on prepare and reset the UI on
 * completion. Uploading takes two steps: the file is sent using RecordUploadListener, and the
 * reference that comes back is then registered with RecordManager.addRecordFile, which finishes
 * with RESULT_OK on success.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.distribute.LogUtil;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.record.PlayerListener;
import cn.com.milalix.prpen.record.RecordPlayer;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

import java.io.File;

public class UploadRecordActivity extends AppBarActivity implements PlayerListener {

    /**
     * Read from the intent with a default of 0 and copied unchanged into the uploaded RecordInfo.
     */
    public int recordType;
    @Bind(R.id.record_play)
    ImageView mPlay;
    @Bind(R.id.record_timer)
    Chronometer mTimer;
    @Bind(R.id.record_progress)
    ProgressBar mProgress;
    @Bind(R.id.record_duration)
    TextView mDuration;
    @Bind(R.id.record_name)
    FastEditText mName;
    @Bind(R.id.record_description)
    FastEditText mDescription;
    @Bind(R.id.record_share)
    CheckBox mShare;

    /**
     * Created in onCreate only when an intent is present, and released in onDestroy.
     */
    RecordPlayer player;
    /**
     * Length passed in by the caller and used as seconds: it sets the progress bar maximum, is
     * formatted by showDuration and serves as the limit in startTimer.
     */
    private int duration;
    /**
     * Filled from the player's onPrepared callback; this value, not duration, goes into the
     * uploaded RecordInfo, and it stays 0 if onPrepared never fires.
     */
    private int durationSeconds;
    private String filePath;
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (player != null) {
                // Each bar step is turned into milliseconds for seekTo: progress 5 becomes 5000,
                // or 20000 when the bar's maximum differs from duration. Any result above duration
                // is not sought.
                int realProgress = progress * 1000;
                if (seekBar.getMax() != UploadRecordActivity.this.duration) {
                    realProgress *= 4;
                }

                if (realProgress <= duration) {
                    player.seekTo(realProgress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    ProgressListener<Response<String>> uploadListener = new RecordUploadListener(this);

    /**
     * Resumes the chronometer from the time it currently shows. The "mm:ss" text is parsed back
     * into elapsed milliseconds and the base is moved that far into the past; for example, "00:12"
     * gives a base of now − 12000. If the shown time has already reached duration, counting
     * restarts from zero. Any text other than two colon-separated numbers makes the parsing throw.
     */
    private void startTimer(long duration) {
        String timerText = mTimer.getText().toString();
        String[] times = timerText.split(":");
        long mins = Long.parseLong(times[0]) * 60;
        long secs = Long.parseLong(times[1]);
        long stopedLen = (mins + secs) * 1000;
        long realBase = SystemClock.elapsedRealtime() - stopedLen;
        if (stopedLen < duration * 1000) {
            mTimer.setBase(realBase);
        } else {
            mTimer.setBase(SystemClock.elapsedRealtime());
        }
        mTimer.start();
    }

    /**
     * These extra keys must match the ones read in onCreate; the result comes back to the caller
     * under requestCode.
     */
    public static void start(Activity activity, String filePath,
                             int duration, int recordType, int requestCode) {
        Intent intent = new Intent(activity, UploadRecordActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("duration", duration);
        intent.putExtra("extra_record_type", recordType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The value is taken as seconds: 125 is shown as "02:05".
     */
    private void showDuration(int duration) {
        int mins = duration / 60;
        int secs = duration % 60;
        mDuration.setText(String.format("%02d:%02d", mins, secs));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_upload);
        setTitle(getTitle());
        // Play stays disabled until the player reports onPrepared.
        mPlay.setEnabled(false);

        Intent intent = getIntent();
        if (intent != null) {
            recordType = intent.getIntExtra("extra_record_type", 0);
            filePath = intent.getStringExtra("filePath");
            player = new RecordPlayer(filePath);
            player.setPlayerListener(this);

            duration = intent.getIntExtra("duration", 0);
            showDuration(duration);
            mProgress.setMax(duration);
            // The listener stops this chronometer when the bar reaches duration, so the displayed
            // time does not run past the recording.
            mTimer.setOnChronometerTickListener(new ProgressTickListener(this));
        }
    }

    @OnClick(R.id.record_play)
    protected void onPlayClick() {
        if (player != null) {
            // The button's selected state serves as the is-playing flag that this method flips on
            // each click.
            if (mPlay.isSelected()) {
                mPlay.setSelected(false);
                player.pause();
                mTimer.stop();
            } else {
                mPlay.setSelected(true);
                player.play();
                startTimer(duration);
            }

        }
    }

    @OnClick(R.id.record_upload)
    protected void onUploadClick() {
        // A name is required; the description is not checked.
        if (TextUtils.isEmpty(getText(mName))) {
            showTip("录音名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            showTip("未找到录音文件");
            return;
        }

        File file = new File(filePath);
        if (file.exists()) {
            showProgressView();
            // RecordUploadListener hides this progress view on every outcome.
            RecordManager.uploadRecordFile(getApplicationContext(), file, uploadListener);
        } else {
            showTip("未找到录音文件");
        }
    }

    /**
     * Called by RecordUploadListener on the UI thread with the reference returned by the file
     * upload; the activity closes only on business success.
     */
    final void uploadRecord(String uploadUrl) {
        setRequest(1, RecordManager.addRecordFile(new AppRespListener<String>(this) {
            @Override
            protected void onBusiFailure(Response<String> stringResponse) {
                showTip("录音上传失败");
            }

            @Override
            protected void onBusiSuccess(Response<String> stringResponse) {
                showTip("录音上传成功");
                setResult(RESULT_OK);
                finish();
            }
        }, buildRecordInfo(uploadUrl)));
    }

    private RecordInfo buildRecordInfo(String uploadUrl) {
        RecordInfo info = new RecordInfo();
        info.setType(recordType);
        info.setName(getText(mName));
        info.setBrief(getText(mDescription));
        info.setRecord(uploadUrl);
        // The share checkbox is stored as state 1 when checked and 0 otherwise.
        info.setState(mShare.isChecked() ? 1 : 0);
        info.setDuration(durationSeconds);
        return info;
    }


    final void stopTimer() {
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    private void resetTimer() {
        stopTimer();
        // Resetting the base to now makes the display read 00:00, so the next startTimer parses
        // zero and plays from the start.
        mTimer.setBase(SystemClock.elapsedRealtime());
    }

    @Override
    public void onComplete() {
        LogUtil.debug(this, "---onComplete---");
        // Pausing here, together with the deselected button, leaves playback ready for the next
        // play click.
        player.pause();
        resetTimer();
        mPlay.setSelected(false);
        mProgress.setProgress(0);
    }

    @Override
    public void onPrepared(int durationMs) {
        LogUtil.debug(this, "---onPrepared---");
        mPlay.setEnabled(true);
        // Truncates to whole seconds: 65400 ms gives 65.
        durationSeconds = durationMs / 1000;
    }

    @Override
    public void onProgress(String s) {
        LogUtil.debug(this, "---onProgress---" + s);
    }

    @Override
    public void onError(String s) {
        LogUtil.debug(this, "---onError---" + s);
        // The player's error text is shown to the user as it is; the play button is not disabled.
        showTip(s);
    }

}
