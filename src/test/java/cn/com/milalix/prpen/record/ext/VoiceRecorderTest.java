/*
 * Encodes one second of a 440 Hz sine wave at SAMPLE_RATE with Mp3Encoder, then flushes it. The
 * test checks that the output opens with an MPEG frame sync and has a plausible length.
 */
package cn.com.milalix.prpen.record.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Recordings are uploaded as MP3: the encoder must turn PCM into MPEG audio frames. */
public class VoiceRecorderTest {

    @Test
    public void encodesPcmIntoMp3Frames() throws IOException {
        VoiceRecorder.Mp3Encoder encoder = new VoiceRecorder.Mp3Encoder(VoiceRecorder.SAMPLE_RATE);
        short[] pcm = new short[VoiceRecorder.SAMPLE_RATE];
        for (int i = 0; i < pcm.length; i++) {
            // An amplitude of 8000 keeps each sample well inside the short range of ±32767. The
            // phase advances 2π·440/SAMPLE_RATE per sample.
            pcm[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / VoiceRecorder.SAMPLE_RATE));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(encoder.encode(pcm, pcm.length));
        // flush() emits frames still held back after encode, so the length counts the whole
        // second.
        out.write(encoder.flush());
        byte[] mp3 = out.toByteArray();
        // A frame sync is eleven set bits: all of the first byte, then the top three bits of the
        // second.
        assertEquals(0xFF, mp3[0] & 0xFF);
        assertEquals(0xE0, mp3[1] & 0xE0);
        // one second at 32 kbit/s
        assertTrue(mp3.length > 3000 && mp3.length < 5000);
    }
}
