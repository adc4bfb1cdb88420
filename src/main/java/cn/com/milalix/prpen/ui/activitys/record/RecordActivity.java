/*
 * Records speech as a sequence of AMR_NB segments with MediaRecorder and joins them into one file
 * to upload. Each start runs RecordStartTask on the thread pool, and prepareRecorder builds a new
 * recorder writing to a fresh file held in currentFilePath. Each pause calls stopRecording(2),
 * which appends that path to segmentPaths. Save concatenates the segments into a new file kept in
 * lastFilePath and opens UploadRecordActivity, and a later start puts that merged file back at the
 * head of the list. Reset deletes every file and starts over.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.distribute.LogUtil;
import cn.com.yudian.readcloud.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecordActivity extends AppBarActivity {

    /**
     * Replaced by a new instance on each prepareRecorder call. It is null after releaseRecorder,
     * which turns stopRecording into a no-op.
     */
    MediaRecorder recorder;
    boolean recording = false;
    private int recordType;

    /**
     * Path of the file the current recorder writes to, or, after a save, of the merged file.
     */
    private String currentFilePath = null;
    /**
     * Merged file from the last save. While it is set, save re-uploads it without merging and
     * start moves it into segmentPaths.
     */
    private String lastFilePath = null;

    /**
     * Finished segments in recording order; mergeSegments writes them out in this order and then
     * empties the list.
     */
    private List<String> segmentPaths = new ArrayList<>();

    /**
     * 30 seconds and 30 minutes as whole seconds (30 and 1800); they are multiplied by 1000
     * wherever milliseconds are needed.
     */
    private static final int shortDurationSeconds = (int) TimeUnit.SECONDS.toSeconds(30);
    private static final int maxDurationSeconds = (int) TimeUnit.MINUTES.toSeconds(30);

    @Bind(R.id.record_timer)
    Chronometer mTimer;

    @Bind(R.id.record_progress)
    ProgressBar mProgress;

    @Bind(R.id.record_start)
    TextView mStart;

    @Bind(R.id.record_duration)
    TextView mDuration;

    // afterRecord: 1 = keep segment if recording, 2 = keep segment, 3 = drop all segments
    void stopRecording(int afterRecord) {
        // An exception from stop() skips the segment bookkeeping; the screen is reset either way.
        if (recorder != null) {
            try {
                recorder.stop();
                switch (afterRecord) {
                    case 1:
                        // Stops a segment from being added twice: after a pause, stopRecording(2)
                        // has already stored the path and cleared recording, so a save that
                        // follows adds nothing.
                        if (recording) {
                            segmentPaths.add(currentFilePath);
                        }
                        break;

                    case 2:
                        segmentPaths.add(currentFilePath);
                        break;

                    case 3:
                        segmentPaths.clear();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mStart.setSelected(false);
            mStart.setText("开始录制");
            recording = false;
            pauseTimer();
            LogUtil.debug("Recorder", "==> stop record");
        }
    }

    /**
     * Opens the screen with startActivity, so no result comes back to the caller.
     */
    public static void start(Activity activity, int recordType) {
        Intent intent = new Intent(activity, RecordActivity.class);
        intent.putExtra("extra_record_type", recordType);
        activity.startActivity(intent);
    }

    /**
     * Deletes each listed file that exists, then empties the caller's list itself.
     */
    private void deleteFiles(List<String> filePaths) {
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
        filePaths.clear();
    }

    /**
     * times 1 names the file by date and time down to milliseconds, and any other value names it
     * by the raw millisecond clock. The file goes into RecordStorage.RECORD_DIR with an .amr
     * suffix. Null comes back when storage is not mounted or the directory cannot be made.
     */
    private File createRecordFile(int times) {
        File file = null;
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File dir = new File(RecordStorage.RECORD_DIR);
            if (dir.exists() || dir.mkdirs()) {
                String suffix = System.currentTimeMillis() + "";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmssSSS");
                suffix = times == 1 ? sdf.format(new Date()) : suffix;
                file = new File(dir.getPath() + File.separator + suffix + ".amr");
            } else {
                Log.d("prpen", "failed to create directory");
            }
        } else {
            Log.d("prpen", "no media disk mounted");
        }

        return file;
    }

    final void resumeTimer() {
        if (mTimer != null) {
            String s = mTimer.getText().toString();
            String[] ms = s.split(":");
            // sum all displayed parts (hours/minutes/seconds) into seconds
            long second = 0;
            for (String part : ms) {
                second = second * 60 + Long.parseLong(part);
            }
            // For 01:02:03 the loop gives (1*60+2)*60+3 = 3723 seconds, so the base moves 3723000
            // ms back and the count resumes where it stopped.
            long base = (second * 1000);
            mTimer.setBase(SystemClock.elapsedRealtime() - base);
            mTimer.start();
        }
    }

    final void startTimer() {
        mStart.setSelected(true);
        mStart.setText("暂停录制");
        resumeTimer();
    }

    final void pauseTimer() {
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    /**
     * The steps run in this order: the timer goes to zero, listed segments are deleted, the
     * recorder stops with case 3, the current file is removed once nothing writes to it, and
     * lastFilePath is dropped. toggleRecording then starts a new recording whenever recording is
     * false at that point.
     */
    private void resetRecording() {
        resetTimer();
        deleteFiles(segmentPaths);
        stopRecording(3);
        lastFilePath = null;
        if (!TextUtils.isEmpty(currentFilePath)) {
            File file = new File(currentFilePath);
            if (file.exists()) {
                file.delete();
            }
            currentFilePath = null;
        }
        toggleRecording();

    }

    private void resetTimer() {
        pauseTimer();
        mTimer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * On API 23 and later both permissions must be granted. If either is missing, both are
     * requested with code 100 and nothing else happens until onRequestPermissionsResult calls
     * back. Otherwise the recording flag chooses between starting a segment off the main thread
     * and stopping one with case 2.
     */
    @TargetApi(23)
    private void toggleRecording() {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkAudio = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            int checkFile = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkAudio == PackageManager.PERMISSION_DENIED || checkFile == PackageManager.PERMISSION_DENIED) {
                String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, 100);
                return;
            }
        }
        if (!recording) {
            new RecordStartTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            stopRecording(2);
        }
    }


    /**
     * The limits apply to each recorder, so each segment, not the whole recording, may last up to
     * 30 s for type 303 or 1800 s otherwise. Returns true only after prepare() succeeds. A failed
     * prepare releases the recorder, and a null file gives false.
     */
    final boolean prepareRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        if (recordType == 303) {
            recorder.setMaxDuration(shortDurationSeconds * 1000);
        } else {
            recorder.setMaxDuration(maxDurationSeconds * 1000);
        }
        File recordFile = createRecordFile(0);
        if (recordFile != null) {
            currentFilePath = recordFile.getPath();
            LogUtil.debug("Recorder", "==>" + currentFilePath);
            recorder.setOutputFile(currentFilePath);
            try {
                recorder.prepare();
                return true;
            } catch (IllegalStateException e) {
                Log.d("Recorder", "IllegalStateException preparing MediaRecorder: " + e.getMessage());
                releaseRecorder();
            } catch (IOException e) {
                Log.d("Recorder", "IOException preparing MediaRecorder: " + e.getMessage());
                releaseRecorder();
            }
        }
        return false;
    }


    /**
     * reset() runs before release(); nulling the field makes a second call do nothing.
     */
    final void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * There are three cases. If a merged file already exists, it is sent again. If segments exist,
     * they are stopped, merged into a new date-named file (times 1) and sent. If nothing was
     * recorded, a tip is shown. Progress is passed as is, on the seconds scale set in onCreate.
     */
    @OnClick(R.id.record_save)
    protected void doSaveClick() {
        if (!TextUtils.isEmpty(lastFilePath)) {
            UploadRecordActivity.start(this, lastFilePath, mProgress.getProgress(), recordType, 1);
        } else if (!TextUtils.isEmpty(currentFilePath)) {
            stopRecording(1);
            File file = createRecordFile(1);
            if (file != null) {
                currentFilePath = file.getAbsolutePath();
                lastFilePath = currentFilePath;
                mergeSegments(segmentPaths, file);
                UploadRecordActivity.start(this, lastFilePath, mProgress.getProgress(), recordType, 1);
            }

        } else {
            showTip("您尚未录音!");
        }
    }

    /**
     * Concatenates the sources into target, the first one whole and the rest without their header,
     * then deletes the sources and clears the list. When each read fills its buffer, segments of
     * 1000 and 800 bytes give a 1794-byte result.
     */
    public void mergeSegments(List<String> sources, File target) {
        if (!target.exists()) {
            try {
                target.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream bos = null;
        try {
            bos = new FileOutputStream(target);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < sources.size(); i++) {
            File file = new File(sources.get(i));
            try {
                FileInputStream bis = new FileInputStream(file);
                byte[] b = new byte[bis.available()];
                int len = b.length;
                if (i == 0) {
                    while (bis.read(b) != -1) {
                        bos.write(b, 0, len);
                    }
                } else {
                    // later segments skip their 6-byte AMR file header
                    while (bis.read(b) != -1) {
                        bos.write(b, 6, len - 6);
                    }
                }
                bos.flush();
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        deleteFiles(sources);
    }

    @OnClick(R.id.record_reset)
    protected void doResetClick() {
        resetRecording();
    }

    @OnClick(R.id.record_start)
    protected void doStartClick() {
        // Merging left the list empty, so the merged file from a save becomes the first segment
        // again. Clearing lastFilePath makes the next save merge again.
        if (!TextUtils.isEmpty(lastFilePath)) {
            segmentPaths.add(lastFilePath);
            lastFilePath = null;
        }
        toggleRecording();
    }

    @Override
    protected void doRightClick() {
        super.doRightClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the value given to UploadRecordActivity.start. A RESULT_OK drops the
        // merged path and closes this screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            lastFilePath = null;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        setTitle(getTitle());

        Intent intent = getIntent();
        if (intent != null) {
            recordType = intent.getIntExtra("extra_record_type", 0);
        }

        // Type 303 sets the bar to 30 and the label to 00:30. Every other type, including the
        // default 0, sets 1800 and 30:00.
        if (recordType == 303) {
            mProgress.setMax(shortDurationSeconds);
            mDuration.setText("00:30");
        } else {
            mProgress.setMax(maxDurationSeconds);
            mDuration.setText("30:00");
        }
        LogUtil.debug(this, "progress max:" + mProgress.getMax());
        mTimer.setOnChronometerTickListener(new RecordTickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseRecorder();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only a grant of both calls toggleRecording again; a denial ends the request.
            case 100: {
                // grantResults follows the order requested in toggleRecording: audio first,
                // storage second.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    toggleRecording();
                }
            }
        }
    }
}
