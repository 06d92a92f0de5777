// Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, JitPack only): gets the finished recording file.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordResultListener {
    void onResult(java.io.File result);
}
