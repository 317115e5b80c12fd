/*
 * Records the microphone as 44100 Hz, mono, 16-bit PCM into rawPath, and later encodes that file
 * into an MP3 at mp3Path. startRecording opens the raw file and an AudioRecord, then starts a
 * thread that copies samples to the file while the volatile recording flag is true. stopRecording
 * clears the flag, waits for the thread to close the file, then stops and releases the recorder.
 * cleanFile deletes either output, and the constructor does not keep the context.
 */
package com.rennevio.parent.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * 录音并转成 MP3：startRecording 把麦克风的 16 位单声道 PCM 写入 raw 文件，
 * stopRecordingAndConvertFile 停止录音并把 raw 文件编码为 mp3 文件（LAME 的 Java 版 jump3r）。
 */
public class AudioRecorder2Mp3Util {
    /** cleanFile 的参数：删除 raw 文件、mp3 文件，可相或（3 为两者） */
    public static final int RAW = 1;
    public static final int MP3 = 2;

    private static final String TAG = "AudioRecorder2Mp3Util";
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64;

    private final String rawPath;
    private final String mp3Path;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Volatile because the recording thread reads it in its loop while stopRecording clears it
     * from another thread; without it the loop might not see the change.
     */
    private volatile boolean recording;

    public AudioRecorder2Mp3Util(Context context, String rawPath, String mp3Path) {
        this.rawPath = rawPath;
        this.mp3Path = mp3Path;
    }

    /**
     * 开始录音，已在录音或无法录音时返回 false
     */
    public boolean startRecording() {
        if (recording) {
            return false;
        }
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Twice the larger of the device minimum and SAMPLE_RATE/5 = 8820 bytes. A minimum of 3528
        // gives max(3528, 8820)*2 = 17640 bytes, about 0.2 s of audio, and a negative error code
        // from getMinBufferSize also ends at 17640.
        final int bufferSize = Math.max(minSize, SAMPLE_RATE / 5) * 2;
        final OutputStream out;
        try {
            // The raw file is opened, and truncated, before the recorder is made; failing here
            // returns false with no recorder created.
            out = new FileOutputStream(rawPath);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + rawPath, e);
            return false;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A recorder that did not initialize is released and the file closed, which leaves the
        // object ready for another attempt.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            closeQuietly(out);
            audioRecord.release();
            audioRecord = null;
            return false;
        }
        audioRecord.startRecording();
        recording = true;
        // The thread reads through this final copy because stopRecording nulls the field after the
        // join.
        final AudioRecord record = audioRecord;
        recordThread = new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                try {
                    while (recording) {
                        // read blocks until data arrives; zero or negative results write nothing,
                        // and the loop goes on.
                        int n = record.read(buffer, 0, buffer.length);
                        if (n > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "cannot write " + rawPath, e);
                } finally {
                    // The recording thread closes the file itself, and stopRecording's join waits
                    // for this, so convert sees a finished file.
                    closeQuietly(out);
                }
            }
        };
        recordThread.start();
        return true;
    }

    /**
     * 停止录音并转码，成功时 mp3 文件已写好
     */
    public boolean stopRecordingAndConvertFile() {
        // stopRecording does nothing when not recording, so without a take this converts whatever
        // rawPath already holds.
        stopRecording();
        try {
            convert(rawPath, mp3Path);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "cannot convert " + rawPath, e);
            return false;
        }
    }

    /**
     * 把 16 位小端单声道 PCM（44100Hz）编码为 MP3
     */
    static void convert(String rawPath, String mp3Path) throws IOException {
        // Must match what the recorder wrote: 44100 Hz, 16 bits, 1 channel, signed, and not
        // big-endian (false), so little-endian.
        LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(SAMPLE_RATE, 16, 1, true, false),
                BIT_RATE, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        InputStream in = new FileInputStream(rawPath);
        OutputStream out = new FileOutputStream(mp3Path);
        try {
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            int n;
            // readFully fills the whole PCM buffer unless the file ends, so only the last chunk
            // can be short.
            while ((n = readFully(in, pcm)) > 0) {
                // n - n % 2 drops a trailing odd byte so that only whole 16-bit samples are
                // encoded; a final chunk of 1025 bytes encodes 1024. encodeBuffer returns how many
                // MP3 bytes it produced.
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n - n % 2, mp3));
            }
            // encodeFinish writes out the frames the encoder still holds; without it the end of
            // the recording would be lost.
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } finally {
            encoder.close();
            in.close();
            out.close();
        }
    }

    private static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        int n;
        // Stops at a full buffer or at the end of the stream, and returns 0 only at the end, which
        // ends convert's loop.
        while (total < buffer.length && (n = in.read(buffer, total, buffer.length - total)) > 0) {
            total += n;
        }
        return total;
    }

    /**
     * 删除文件：RAW、MP3 或两者相或
     */
    public void cleanFile(int cleanFlag) {
        if ((cleanFlag & RAW) != 0) {
            // The result of delete is ignored, so a missing file is not an error.
            new File(rawPath).delete();
        }
        if ((cleanFlag & MP3) != 0) {
            new File(mp3Path).delete();
        }
    }

    /**
     * 停止录音并释放录音机
     */
    public void close() {
        // Stops and releases the recorder but leaves both files in place.
        stopRecording();
    }

    private void stopRecording() {
        // Repeated or early calls return here, so the recorder fields are used only while a take
        // is running.
        if (!recording) {
            return;
        }
        recording = false;
        try {
            // Waits for the thread's current read to return and the file to close before the
            // recorder is stopped and released, so the thread never reads from a released
            // recorder.
            recordThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the recorder is still stopped and released below.
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        recordThread = null;
    }

    private static void closeQuietly(OutputStream out) {
        try {
            out.close();
        } catch (IOException e) {
            Log.e(TAG, "close", e);
        }
    }
}
