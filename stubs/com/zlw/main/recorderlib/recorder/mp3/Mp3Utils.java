// Stand-in for ZlwAudioRecorder (JitPack only): reads the length of an audio file. MP3 and WAV
// files are measured from their own frames and header; other files go through the platform's
// MediaMetadataRetriever.
package com.zlw.main.recorderlib.recorder.mp3;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Mp3Utils {
    /** Bit rates in kbps of MPEG-1 and MPEG-2/2.5 Layer III, by the header's 4-bit index. */
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000, 0};

    private Mp3Utils() {
    }

    /** Duration in ms, 0 when the file cannot be read. */
    public static long getDuration(String path) {
        try {
            byte[] data = readAll(new File(path));
            if (data.length >= 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
                return wavDuration(data);
            }
            long mp3 = mp3Duration(data);
            if (mp3 > 0) {
                return mp3;
            }
        } catch (IOException e) {
            return 0L;
        }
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

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        }
    }

    private static int le(byte[] b, int at, int bytes) {
        int value = 0;
        for (int i = bytes - 1; i >= 0; i--) {
            value = (value << 8) | (b[at + i] & 0xff);
        }
        return value;
    }

    /** Data chunk size over the byte rate of the fmt chunk. */
    private static long wavDuration(byte[] b) {
        int byteRate = le(b, 28, 4);
        int at = 12;
        while (at + 8 <= b.length) {
            int size = le(b, at + 4, 4);
            if (b[at] == 'd' && b[at + 1] == 'a' && b[at + 2] == 't' && b[at + 3] == 'a') {
                return byteRate <= 0 ? 0L : size * 1000L / byteRate;
            }
            at += 8 + size;
        }
        return 0L;
    }

    /** Sum of the Layer III frames' sample counts over their sample rate, after any ID3v2 tag. */
    private static long mp3Duration(byte[] b) {
        int at = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            at = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        double seconds = 0;
        while (at + 4 <= b.length) {
            int h1 = b[at + 1] & 0xff;
            int h2 = b[at + 2] & 0xff;
            if ((b[at] & 0xff) != 0xff || (h1 & 0xe0) != 0xe0 || ((h1 >> 1) & 3) != 1) {
                at++;
                continue;
            }
            int version = (h1 >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
            int bitrateIndex = h2 >> 4;
            int rateIndex = (h2 >> 2) & 3;
            if (version == 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                at++;
                continue;
            }
            int sampleRate = SAMPLE_RATES_V1[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
            int samples = version == 3 ? 1152 : 576;
            int length = samples / 8 * bitrate / sampleRate + ((h2 >> 1) & 1);
            seconds += (double) samples / sampleRate;
            at += Math.max(length, 1);
        }
        return Math.round(seconds * 1000);
    }
}
