// Stand-in for ZlwAudioRecorder (JitPack only): format, directory and audio settings of a recording
// (16 kHz mono 16-bit PCM from the microphone, as the library's default).
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

public class RecordConfig {
    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private String recordDir;
    private int sampleRate = 16000;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;

    public RecordFormat getFormat() { return format; }
    public RecordConfig setFormat(RecordFormat format) { this.format = format; return this; }
    public String getRecordDir() { return recordDir; }
    public void setRecordDir(String recordDir) { this.recordDir = recordDir; }
    public int getSampleRate() { return sampleRate; }
    public int getChannelConfig() { return channelConfig; }
    public int getEncodingConfig() { return encodingConfig; }
    public int getChannelCount() { return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1; }
}
