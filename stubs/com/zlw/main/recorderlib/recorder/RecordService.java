// Stand-in for ZlwAudioRecorder (JitPack only): holds the recording settings and listeners, and
// starts and stops RecordHelper with a new file name in the record directory.
package com.zlw.main.recorderlib.recorder;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordService {
    private static final RecordConfig currentConfig = new RecordConfig();

    private RecordService() {
    }

    public static void changeFormat(RecordConfig.RecordFormat format) {
        currentConfig.setFormat(format);
    }

    public static void changeRecordDir(String recordDir) {
        currentConfig.setRecordDir(recordDir);
    }

    public static void setRecordStateListener(RecordStateListener listener) {
        RecordHelper.getInstance().setRecordStateListener(listener);
    }

    public static void setRecordDataListener(RecordDataListener listener) {
        RecordHelper.getInstance().setRecordDataListener(listener);
    }

    public static void setRecordFftDataListener(RecordFftDataListener listener) {
        RecordHelper.getInstance().setRecordFftDataListener(listener);
    }

    public static void setRecordResultListener(RecordResultListener listener) {
        RecordHelper.getInstance().setRecordResultListener(listener);
    }

    public static void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        RecordHelper.getInstance().setRecordSoundSizeListener(listener);
    }

    public static RecordConfig getRecordConfig() {
        return currentConfig;
    }

    public static void startRecording() {
        RecordHelper.getInstance().start(newFilePath(), currentConfig);
    }

    public static void stopRecording() {
        RecordHelper.getInstance().stop();
    }

    /** record_yyyyMMdd_HH_mm_ss + the format's extension, in the record directory. */
    private static String newFilePath() {
        String dir = currentConfig.getRecordDir();
        if (dir == null) {
            dir = System.getProperty("java.io.tmpdir");
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE).format(new Date());
        return new File(folder, name + currentConfig.getFormat().getExtension()).getAbsolutePath();
    }
}
