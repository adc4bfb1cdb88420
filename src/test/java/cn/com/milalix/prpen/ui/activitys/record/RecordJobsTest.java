/*
 * Drives the recording screens through Robolectric. A plain recorder saves its segments as one AMR
 * file, and an MP3 recorder passes its length in seconds. The upload screen sends a file and adds
 * a record, the edit screen changes one, and the audition screen handles praise and its timer. Two
 * @Before steps set up the device: every media source plays for ten seconds, storage is mounted,
 * and the microphone yields samples at real-time speed. Helpers wrap the shared JobTest tools:
 * grant gives both permissions, mine reads the first ten records back, and addRecord creates a
 * record and returns entry 0.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.yudian.readcloud.R;

/** Record (AMR and MP3), upload, edit a record, audition. */
public class RecordJobsTest extends JobTest {
    /**
     * These are the permissions the recorders ask for. grant gives both, and the denial test
     * answers with this same array in the same order.
     */
    static final String[] MIC = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void speaker() {
        // the device's player: every source plays for 10 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Before
    public void card() {
        // Reports external storage as mounted before any recorder starts, so the recorders find a
        // writable card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device's microphone: silence, as fast as it is spoken
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    // Sleeps as long as that many samples take at 16000 per second. For example,
                    // 1600 shorts take 1600 * 1000 / 16000 = 100 ms. The long multiply comes
                    // before the division, so reads under 16000 samples do not truncate to zero.
                    Thread.sleep(sizeInShorts * 1000L / 16000);
                } catch (InterruptedException e) {
                    // An interrupt, such as the recorder thread being stopped, ends the read with
                    // zero samples instead of an exception.
                    return 0;
                }
                // Claims the whole requested size was read, without writing into the array.
                return sizeInShorts;
            }
        });
    }

    private static String tip() throws InterruptedException {
        // Gives the main thread 40 ms to post its toast before the latest toast is read.
        waitFor(40);
        return toast();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
    }

    private static void waitForText(Activity a, int id, String expected) throws InterruptedException {
        // Polls up to 100 times at 20 ms each, about two seconds. The final assert then reports
        // the last text seen if it never matched.
        for (int i = 0; i < 100 && !expected.equals(text(a, id)); i++) waitFor(20);
        assertEquals(expected, text(a, id));
    }

    private List<RecordInfo> mine() throws InterruptedException {
        // Takes page 0 with ten entries. addRecord relies on the newest record being entry 0.
        return await(new Reply<ArrayContent<RecordInfo>>() {{ RecordManager.fetchMyRecord(this, 0, 10); }}).data.getContent();
    }

    private RecordInfo addRecord(String name, int state) throws InterruptedException {
        RecordInfo info = new RecordInfo();
        info.setName(name);
        // Type 301 is the one the plain recorder is started with below. The record path is set
        // directly, so no file upload happens here.
        info.setType(301);
        info.setRecord("record/1");
        info.setState(state);
        await(new Reply<String>() {{ RecordManager.addRecordFile(this, info); }});
        return mine().get(0);
    }

    @Test
    public void recordsSegmentsAndSavesThemAsOneFileForUpload() throws Exception {
        grant();
        RecordActivity a = start(RecordActivity.class, intent(RecordActivity.class).putExtra("extra_record_type", 301)).get();
        assertEquals("30:00", text(a, R.id.record_duration));
        tap(a, R.id.record_start);
        // The label switching to pause shows recording has begun. The next tap pauses again, and
        // save must still hand over a single file.
        waitForText(a, R.id.record_start, "暂停录制");
        tap(a, R.id.record_start);
        assertEquals("开始录制", text(a, R.id.record_start));
        tap(a, R.id.record_save);
        UploadRecordActivity up = follow(a, UploadRecordActivity.class);
        String path = up.getIntent().getStringExtra("filePath");
        // The path is the assert message, so a failure shows where the file went. It must lie
        // under the record directory, end in .amr and exist on disk.
        assertTrue(path, path.startsWith(RecordStorage.RECORD_DIR) && path.endsWith(".amr") && new File(path).exists());
        assertEquals(301, up.getIntent().getIntExtra("extra_record_type", 0));
    }

    @Test
    public void mp3RecordingPassesItsLengthInSeconds() throws Exception {
        grant();
        Mp3RecordActivity a = start(Mp3RecordActivity.class, intent(Mp3RecordActivity.class).putExtra("extra_record_type", 302)).get();
        tap(a, R.id.record_start);
        // Sets the progress to 5000 instead of recording five seconds. The asserts expect
        // milliseconds: 5000 / 1000 = 5 is passed as "duration" and shown as 00:05.
        a.mProgress.setProgress(5000);
        tap(a, R.id.record_save);
        UploadRecordActivity up = follow(a, UploadRecordActivity.class);
        assertTrue(up.getIntent().getStringExtra("filePath").endsWith(".mp3"));
        assertEquals(5, up.getIntent().getIntExtra("duration", 0));
        assertEquals("00:05", text(up, R.id.record_duration));
    }

    @Test
    public void nothingRecordedIsRefusedAndADenialAsksNoMore() throws Exception {
        // No permissions are granted yet, so tapping start raises a runtime request instead of
        // recording.
        RecordActivity a = start(RecordActivity.class, intent(RecordActivity.class)).get();
        tap(a, R.id.record_save);
        assertEquals("您尚未录音!", tip());
        tap(a, R.id.record_start);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Answers request code 100 with both permissions denied. The last request object staying
        // the same proves the activity did not ask again.
        a.onRequestPermissionsResult(100, MIC, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
        Mp3RecordActivity mp3 = start(Mp3RecordActivity.class, intent(Mp3RecordActivity.class)).get();
        tap(mp3, R.id.record_save);
        assertEquals("您尚未录音!", tip());
        grant();
        tap(mp3, R.id.record_start);
        // Lets the MP3 recorder capture about 300 ms before reset throws it away.
        waitFor(300);
        tap(mp3, R.id.record_reset); // what was recorded is dropped, so there is nothing to save
        // Clears earlier toasts, so tip reads only the toast from this save.
        ShadowToast.reset();
        tap(mp3, R.id.record_save);
        assertEquals("您尚未录音!", tip());
    }

    @Test
    public void uploadsTheFileThenAddsTheRecord() throws Exception {
        loginAs("13800000001", "secret1", "Ann");
        // A temp file holding only the AMR header line is enough for the upload screen to send.
        File file = File.createTempFile("clip", ".amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("#!AMR\n".getBytes());
        }
        UploadRecordActivity a = start(UploadRecordActivity.class, intent(UploadRecordActivity.class)
                .putExtra("filePath", file.getPath()).putExtra("duration", 7).putExtra("extra_record_type", 301)).get();
        // With no name typed, the upload is refused before anything is sent.
        tap(a, R.id.record_upload);
        assertEquals("录音名称不能为空", tip());
        type(a, R.id.record_name, "Bedtime");
        type(a, R.id.record_description, "a story");
        ((android.widget.CheckBox) a.findViewById(R.id.record_share)).toggle();
        tap(a, R.id.record_upload);
        // Waits up to 200 x 20 ms = 4 s for the screen to finish, which marks the end of the
        // upload.
        for (int i = 0; i < 200 && !a.isFinishing(); i++) waitFor(20);
        assertEquals("录音上传成功", tip());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        RecordInfo r = mine().get(0);
        assertEquals("Bedtime", r.getName());
        assertEquals("a story", r.getBrief());
        assertEquals(1, r.getState());
        assertEquals(301, r.getType());
    }

    @Test
    public void editsARecordAndRefusesNoChange() throws Exception {
        loginAs("13800000002", "secret2", "Bob");
        // Starts from state 0, so the share toggle below turning it to 1 is a real change.
        RecordInfo r = addRecord("Song", 0);
        EditRecordActivity a = start(EditRecordActivity.class, intent(EditRecordActivity.class).putExtra("extra_record_info", r)).get();
        assertEquals("Song", text(a, R.id.record_name));
        // Confirming with the loaded values untouched is refused with a tip.
        tap(a, R.id.record_ok);
        assertEquals("您还未做任何修改~", tip());
        type(a, R.id.record_name, "Lullaby");
        ((android.widget.CheckBox) a.findViewById(R.id.record_share)).toggle();
        tap(a, R.id.record_ok);
        for (int i = 0; i < 200 && !a.isFinishing(); i++) waitFor(20);
        assertEquals("修改录音成功", tip());
        assertEquals("Lullaby", mine().get(0).getName());
        assertEquals(1, mine().get(0).getState());
    }

    @Test
    public void auditionPraisesOnceAndRestartsItsTimerAfterTheEnd() throws Exception {
        loginAs("13800000003", "secret3", "Cat");
        // Loads resource 2001 through the app's own request, so the audition screen gets a real
        // DetailInfo. Its praise count goes from 12 to 13 below.
        DetailInfo info = await(new Reply<DetailInfo>() {{ ResourceManager.fetchResourceInfo(this, 2001, 0); }}).data;
        AuditionActivity a = start(AuditionActivity.class, intent(AuditionActivity.class).putExtra("detailInfo", info)).get();
        // Gives the screen time to load the resource before the praise tap.
        waitFor(300);
        tap(a, R.id.audition_support);
        waitForText(a, R.id.audition_support, "赞(13)");
        tap(a, R.id.audition_support);
        assertEquals("您已经点过赞啦~", tip());
        // played to the end (the timer shows the full length), a new play starts the timer from zero
        a.mTimer.setText("00:10");
        a.mProgress.setMax(10000);
        a.mIvPlay.setSelected(false);
        tap(a, R.id.audition_play);
        // A timer base within one second of now means the chronometer restarted from zero instead
        // of resuming from 00:10.
        assertTrue(SystemClock.elapsedRealtime() - a.mTimer.getBase() < 1000);
    }
}
