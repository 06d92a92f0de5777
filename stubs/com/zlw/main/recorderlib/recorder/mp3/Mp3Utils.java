// Stand-in for ZlwAudioRecorder (JitPack only): reads the length of an audio file.
package com.zlw.main.recorderlib.recorder.mp3;

import android.media.MediaMetadataRetriever;

public final class Mp3Utils {
    private Mp3Utils() {
    }

    /** Duration in ms, 0 when the file cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
