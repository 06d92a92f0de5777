// Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar + native engine + cloud service, not
// served). Without the engine no dictation can run: init reports ERROR_COMPONENT_NOT_INSTALLED and
// each startListening ends in onError with that code, on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private final SpeechParams params = new SpeechParams();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        return params.set(key, value);
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public boolean isListening() {
        return listening;
    }

    public int startListening(final RecognizerListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(
                    new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED, "没有安装语音组件")));
        }
        return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
    }

    public void stopListening() {
        listening = false;
    }
}
