// Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, JitPack only): the entry
// point that starts and stops a recording with RecordService's settings.
package com.zlw.main.recorderlib;

import com.zlw.main.recorderlib.recorder.RecordService;

public class RecordManager {
    private static volatile RecordManager instance;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    /** The library's set-up call; this stand-in records with AudioRecord and needs no context. */
    public void init(android.app.Application application, boolean showLog) {
    }

    public void start() {
        RecordService.startRecording();
    }

    public void stop() {
        RecordService.stopRecording();
    }
}
