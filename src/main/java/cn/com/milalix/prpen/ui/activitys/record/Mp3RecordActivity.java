/*
 * Records audio into one timestamped .mp3 file under prpen/record on external storage using a
 * VoiceRecorder, and shows elapsed time on a Chronometer. The start button toggles recording:
 * starting picks a new file and resumes the timer from its displayed value, and stopping halts
 * both. Save stops recording and, if the recorder's output file exists, opens UploadRecordActivity
 * with its path, the progress value divided by 1000 and the record type. Reset zeroes the timer,
 * stops recording and deletes that file, and onStop also stops recording.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.distribute.LogUtil;
import cn.com.milalix.prpen.record.ext.VoiceRecorder;
import cn.com.yudian.readcloud.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Mp3RecordActivity extends AppBarActivity {

    /**
     * True only between a successful recorder.start() and the next stop() that returns normally.
     */
    private boolean recording = false;
    private int recordType;
    private File recordFile;

    @Bind(R.id.record_timer)
    Chronometer mTimer;
    @Bind(R.id.record_progress)
    ProgressBar mProgress;
    @Bind(R.id.record_start)
    TextView mStart;

    private void resumeTimer() {
        if (mTimer != null) {
            String s = mTimer.getText().toString();
            String[] ms = s.split(":");
            // sum all displayed parts (hours/minutes/seconds) into seconds
            long second = 0;
            for (String part : ms) {
                second = second * 60 + Long.parseLong(part);
            }
            // For a display of 05:30 the loop gives 5*60+30 = 330 seconds, so the base is set
            // 330000 ms before now and counting continues from 05:30.
            long base = (second * 1000);
            mTimer.setBase(SystemClock.elapsedRealtime() - base);
            mTimer.start();
        }
    }


    private void pauseTimer() {
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    /**
     * Created once in onCreate; save and reset both read its output file back from it.
     */
    private VoiceRecorder recorder;

    /**
     * Timer first, then recorder, then the recorder's file, which save would otherwise pass on.
     */
    private void resetRecording() {
        resetTimer();
        stopRecording();
        recordFile = recorder.getOutputFile();
        if (recordFile != null && recordFile.exists()) {
            recordFile.delete();
        }
    }

    private void resetTimer() {
        pauseTimer();
        // A base of now makes the chronometer show zero.
        mTimer.setBase(SystemClock.elapsedRealtime());
    }

    private void toggleRecording() {
        if (!recording) {
            try {
                File file = createRecordFile();
                recorder.setOutputFile(file);
                // recording becomes true only after start() returns; an IOException from
                // setOutputFile or start() leaves it false and the timer untouched.
                recorder.start();
                recording = true;
                resumeTimer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            stopRecording();
        }
    }

    /**
     * Package-visible so that onStop can call it. The button label, the flag and the timer are
     * reset only when recorder.stop() returns without an IOException.
     */
    void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
                mStart.setText("开始录制");
                recording = false;
                pauseTimer();
                LogUtil.debug("Recorder", "==> stop record");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when external storage is not mounted or the directory cannot be made. Names
     * carry the time only to the second, so two files made within one second get the same name.
     */
    private File createRecordFile() {
        File file = null;
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File dir = new File(Environment.getExternalStorageDirectory(), "prpen/record");
            if (dir.exists() || dir.mkdirs()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
                String suffix = sdf.format(new Date());
                file = new File(dir.getPath() + File.separator + "prpen_" + suffix + ".mp3");
            } else {
                Log.d("prpen", "failed to create directory");
            }
        }

        return file;
    }

    @OnClick(R.id.record_save)
    protected void doSaveClick() {
        stopRecording();
        if (recorder != null) {
            recordFile = recorder.getOutputFile();
            if (recordFile != null && recordFile.exists()) {
                // Integer division drops the fraction: a progress of 65400 is passed as 65.
                UploadRecordActivity.start(this,
                        recordFile.getAbsolutePath(), mProgress.getProgress() / 1000, recordType,
                        1);
            } else {
                showTip("您尚未录音!");
            }
        }
    }

    @OnClick(R.id.record_reset)
    protected void doResetClick() {
        resetRecording();
    }

    @OnClick(R.id.record_start)
    protected void doStartClick() {
        toggleRecording();
    }

    @Override
    protected void doRightClick() {
        super.doRightClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        setTitle(getTitle());
        recorder = new VoiceRecorder();

        Intent intent = getIntent();
        if (intent != null) {
            recordType = intent.getIntExtra("extra_record_type", 0);
        }
        // Ten minutes expressed in milliseconds, which is 600000.
        mProgress.setMax(10 * 60 * 1000);
        mTimer.setOnChronometerTickListener(new Mp3TimerTickListener(this));
    }
    @Override
    protected void onStop() {
        super.onStop();
        stopRecording();
    }
}
