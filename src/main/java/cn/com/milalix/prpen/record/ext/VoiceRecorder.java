/*
 * Captures microphone audio as 16-bit mono PCM and writes it as MP3 to a file set beforehand.
 * start opens the microphone and the file, then runs a worker thread that reads PCM blocks,
 * encodes each one through Mp3Encoder and appends the frames. stop clears the volatile flag, waits
 * for the worker to flush the encoder and close the file, then releases the microphone and
 * rethrows any I/O error the worker saved. Calls must come in the order setOutputFile, start,
 * stop.
 */
package cn.com.milalix.prpen.record.ext;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Records the microphone (16 kHz mono) into an MP3 file, encoded on a worker thread with the
 * LAME port jump3r.
 */
public class VoiceRecorder {
    static final int SAMPLE_RATE = 16000;

    private File mOutputFile;
    private AudioRecord mAudioRecord;
    private Thread mThread;
    private volatile boolean mRecording;
    private volatile IOException mError;

    public void setOutputFile(File file) {
        mOutputFile = file;
    }

    public File getOutputFile() {
        return mOutputFile;
    }

    public void start() throws IOException {
        if (mRecording) {
            return;
        }
        if (mOutputFile == null) {
            throw new IOException("no output file");
        }
        // The buffer is at least 16000 / 5 * 2 = 6400 bytes, which is 3200 two-byte samples, about
        // 200 ms at 16 kHz. A larger platform minimum takes precedence.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5 * 2);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A failed AudioRecord is released at once, and start throws before any output file is
        // created.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IOException("microphone unavailable");
        }
        final FileOutputStream out = new FileOutputStream(mOutputFile);
        final Mp3Encoder encoder = new Mp3Encoder(SAMPLE_RATE);
        // There are two bytes per 16-bit sample, so 6400 bytes give 3200 shorts per read.
        final short[] pcm = new short[bufferSize / 2];
        mAudioRecord = record;
        // The error is cleared so that a previous recording's error is not rethrown by the next
        // stop. The flag is set before the thread starts, so its loop runs.
        mError = null;
        mRecording = true;
        record.startRecording();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (mRecording) {
                        int read = record.read(pcm, 0, pcm.length);
                        // Zero or negative reads, which are error codes, are skipped rather than
                        // written.
                        if (read > 0) {
                            out.write(encoder.encode(pcm, read));
                        }
                    }
                    // Reached after stop clears the flag. It writes the encoder's final frames
                    // before the file is closed.
                    out.write(encoder.flush());
                } catch (IOException e) {
                    mError = e;
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        mError = e;
                    }
                }
            }
        }, "VoiceRecorder");
        mThread.start();
    }

    /**
     * Ends the recording and completes the file; does nothing when not recording.
     */
    public void stop() throws IOException {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mAudioRecord.stop();
        try {
            // Joining lets the flush and the close finish before the AudioRecord is released and
            // before mError is checked.
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mAudioRecord.release();
        mAudioRecord = null;
        if (mError != null) {
            throw mError;
        }
    }

    /**
     * 16-bit mono PCM in, MP3 frames out.
     */
    static class Mp3Encoder {
        private final Lame mLame = new Lame();
        private final LameGlobalFlags mFlags;

        /**
         * The jump3r classes reference each other, so every module is created first and wired with
         * setModules before lame_init is called.
         */
        Mp3Encoder(int sampleRate) {
            GainAnalysis ga = new GainAnalysis();
            BitStream bs = new BitStream();
            Presets presets = new Presets();
            QuantizePVT qupvt = new QuantizePVT();
            Quantize qu = new Quantize();
            VBRTag vbr = new VBRTag();
            Version ver = new Version();
            ID3Tag id3 = new ID3Tag();
            Reservoir rv = new Reservoir();
            Takehiro tak = new Takehiro();
            MPGLib mpg = new MPGLib();
            Interface intf = new Interface();
            Common common = new Common();
            mLame.setModules(ga, bs, presets, qupvt, qu, vbr, ver, id3, mpg);
            bs.setModules(ga, mpg, ver, vbr);
            id3.setModules(bs, ver);
            presets.setModules(mLame);
            qu.setModules(bs, rv, qupvt, tak);
            qupvt.setModules(tak, rv, mLame.enc.psy);
            rv.setModules(bs);
            tak.setModules(qupvt);
            vbr.setModules(mLame, bs, ver);
            mpg.setModules(intf, common);
            intf.setModules(vbr, common);
            mFlags = mLame.lame_init();
            mFlags.num_channels = 1;
            mFlags.in_samplerate = sampleRate;
            mFlags.mode = MPEGMode.MONO;
            // 32 kbps and quality 7 are set before lame_init_params, which applies them.
            mFlags.brate = 32;
            mFlags.quality = 7;
            id3.id3tag_init(mFlags);
            // id3tag_init prepares the tag, and automatic writing is then switched off, so the
            // encoder adds no ID3 tag to the stream on its own.
            mFlags.write_id3tag_automatic = false;
            mLame.lame_init_params(mFlags);
        }

        byte[] encode(short[] pcm, int count) {
            int[] samples = new int[count];
            for (int i = 0; i < count; i++) {
                // Shifting left by 16 moves a 16-bit sample to the top of a 32-bit int, the
                // full-scale range lame_encode_buffer_int takes. For example, 0x7FFF becomes
                // 0x7FFF0000.
                samples[i] = pcm[i] << 16;
            }
            // LAME's worst-case output is 1.25 times the sample count plus 7200 bytes. For 3200
            // samples that is 4000 + 7200 = 11200.
            byte[] mp3 = new byte[count * 5 / 4 + 7200];
            // The same array is passed as both left and right. With one channel in mono mode, only
            // one of them is used.
            int size = mLame.lame_encode_buffer_int(mFlags, samples, samples, count, mp3, 0, mp3.length);
            // A negative size is an encoder error; clamping it to 0 yields an empty array, so
            // nothing is written.
            return Arrays.copyOf(mp3, Math.max(size, 0));
        }

        byte[] flush() {
            byte[] mp3 = new byte[7200];
            // lame_close follows the flush, so the encoder cannot be used afterwards; flush must
            // be the last call.
            int size = mLame.lame_encode_flush(mFlags, mp3, 0, mp3.length);
            mLame.lame_close(mFlags);
            return Arrays.copyOf(mp3, Math.max(size, 0));
        }
    }
}
