// Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar + native engine + cloud service, not
// served). Without the engine nothing is synthesised: init reports ERROR_COMPONENT_NOT_INSTALLED
// and the synthesizer never speaks.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final SpeechParams params = new SpeechParams();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        return params.set(key, value);
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public boolean isSpeaking() {
        return false;
    }

    /** Nothing is ever playing, so there is nothing to stop. */
    public void stopSpeaking() {
    }
}
