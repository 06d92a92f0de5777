// Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar + native engine + cloud service, not
// served). It runs the dictation session as the SDK does, with no engine behind it: startListening
// reports the begin of speech, stopListening the end of speech and then one last result in the
// SDK's JSON form ({"sn","ls","ws":[{"cw":[{"w"}]}]}) that holds no words, as nothing is
// recognised here. All callbacks come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private final SpeechParams params = new SpeechParams();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean listening;
    private RecognizerListener listener;
    private int sessionCount;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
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

    public synchronized int startListening(final RecognizerListener listener) {
        if (listener == null) {
            return ErrorCode.ERROR_INVALID_PARAM;
        }
        this.listener = listener;
        listening = true;
        sessionCount++;
        mainHandler.post(listener::onBeginOfSpeech);
        return ErrorCode.SUCCESS;
    }

    /** Ends the session: end of speech, then its last (empty) result. */
    public synchronized void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        final RecognizerListener current = listener;
        final String result = "{\"sn\":" + sessionCount + ",\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[]}";
        mainHandler.post(() -> {
            current.onEndOfSpeech();
            current.onResult(new RecognizerResult(result), true);
        });
    }
}
