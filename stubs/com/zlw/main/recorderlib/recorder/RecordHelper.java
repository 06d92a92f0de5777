// Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, JitPack only): records the
// microphone with AudioRecord on its own thread and writes MP3 (jump3r), WAV or raw PCM; reports
// state, loudness, raw data and the finished file on the main thread.
package com.zlw.main.recorderlib.recorder;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.mp3.Mp3Encoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class RecordHelper {
    private static final String TAG = "RecordHelper";
    private static final RecordHelper INSTANCE = new RecordHelper();

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordDataListener dataListener;
    private RecordFftDataListener fftListener; // kept; this stand-in computes no spectrum
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;
    private Thread thread;

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public RecordState getState() {
        return state;
    }

    void setRecordStateListener(RecordStateListener l) { stateListener = l; }
    void setRecordDataListener(RecordDataListener l) { dataListener = l; }
    void setRecordFftDataListener(RecordFftDataListener l) { fftListener = l; }
    void setRecordResultListener(RecordResultListener l) { resultListener = l; }
    void setRecordSoundSizeListener(RecordSoundSizeListener l) { soundSizeListener = l; }

    synchronized void start(String filePath, RecordConfig config) {
        if (state == RecordState.RECORDING) {
            Log.w(TAG, "already recording");
            return;
        }
        final File file = new File(filePath);
        final RecordConfig.RecordFormat format = config.getFormat();
        final int sampleRate = config.getSampleRate();
        final int channels = config.getChannelCount();
        final int channelConfig = config.getChannelConfig();
        final int encoding = config.getEncodingConfig();
        state = RecordState.RECORDING;
        notifyState();
        thread = new Thread(() -> record(file, format, sampleRate, channels, channelConfig, encoding), "zlw-recorder");
        thread.start();
    }

    synchronized void stop() {
        if (state == RecordState.IDLE || state == RecordState.STOP || state == RecordState.FINISH) {
            return;
        }
        state = RecordState.STOP;
        notifyState();
    }

    @SuppressLint("MissingPermission")
    private void record(File file, RecordConfig.RecordFormat format, int sampleRate, int channels,
                        int channelConfig, int encoding) {
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
        if (minBuffer <= 0) {
            fail("AudioRecord does not support " + sampleRate + " Hz");
            return;
        }
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, encoding, minBuffer * 2);
        } catch (RuntimeException e) {
            fail("录音初始化失败: " + e.getMessage());
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            fail("录音初始化失败");
            return;
        }
        short[] buffer = new short[minBuffer / 2];
        long pcmBytes = 0;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                Mp3Encoder mp3 = format == RecordConfig.RecordFormat.MP3 ? new Mp3Encoder(sampleRate, channels, 32, out) : null;
                if (format == RecordConfig.RecordFormat.WAV) {
                    out.write(new byte[44]); // header written once the length is known
                }
                audioRecord.startRecording();
                while (state == RecordState.RECORDING) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read <= 0) {
                        continue;
                    }
                    byte[] bytes = toBytes(buffer, read);
                    pcmBytes += bytes.length;
                    if (mp3 != null) {
                        mp3.encode(buffer, read);
                    } else {
                        out.write(bytes);
                    }
                    notifyData(bytes, soundSize(buffer, read));
                }
                audioRecord.stop();
                if (mp3 != null) {
                    mp3.flush();
                }
            }
            if (format == RecordConfig.RecordFormat.WAV) {
                writeWavHeader(file, pcmBytes, sampleRate, channels);
            }
        } catch (IOException | RuntimeException e) {
            audioRecord.release();
            fail("录音失败: " + e.getMessage());
            return;
        }
        audioRecord.release();
        mainHandler.post(() -> {
            state = RecordState.FINISH;
            notifyStateNow();
            if (resultListener != null) {
                resultListener.onResult(file);
            }
            state = RecordState.IDLE;
        });
    }

    private static byte[] toBytes(short[] samples, int count) {
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            bytes[2 * i] = (byte) (samples[i] & 0xff);
            bytes[2 * i + 1] = (byte) ((samples[i] >> 8) & 0xff);
        }
        return bytes;
    }

    /** Loudness 0..100 from the buffer's RMS in dB (0 dB ~ silence, 90 dB ~ full scale). */
    private static int soundSize(short[] samples, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (double) samples[i] * samples[i];
        }
        double rms = Math.sqrt(sum / Math.max(1, count));
        double db = rms > 1 ? 20 * Math.log10(rms) : 0;
        return (int) Math.max(0, Math.min(100, db * 100 / 90));
    }

    private static void writeWavHeader(File file, long pcmBytes, int sampleRate, int channels) throws IOException {
        int byteRate = sampleRate * channels * 2;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.writeBytes("RIFF");
            raf.writeInt(Integer.reverseBytes((int) (36 + pcmBytes)));
            raf.writeBytes("WAVEfmt ");
            raf.writeInt(Integer.reverseBytes(16));
            raf.writeShort(Short.reverseBytes((short) 1));
            raf.writeShort(Short.reverseBytes((short) channels));
            raf.writeInt(Integer.reverseBytes(sampleRate));
            raf.writeInt(Integer.reverseBytes(byteRate));
            raf.writeShort(Short.reverseBytes((short) (channels * 2)));
            raf.writeShort(Short.reverseBytes((short) 16));
            raf.writeBytes("data");
            raf.writeInt(Integer.reverseBytes((int) pcmBytes));
        }
    }

    private void notifyData(byte[] bytes, int size) {
        mainHandler.post(() -> {
            if (dataListener != null) {
                dataListener.onData(bytes);
            }
            if (soundSizeListener != null) {
                soundSizeListener.onSoundSize(size);
            }
        });
    }

    private void notifyState() {
        mainHandler.post(this::notifyStateNow);
    }

    private void notifyStateNow() {
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
    }

    private void fail(String error) {
        Log.e(TAG, error);
        mainHandler.post(() -> {
            state = RecordState.IDLE;
            if (stateListener != null) {
                stateListener.onError(error);
            }
        });
    }
}
