// Stand-in for the Pangle/CSJ ad SDK (vendor repo only): no ad network is reachable, so each
// load ends in onSplashLoadFail with the SDK's "no fill" code, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFillAdNative implements TTAdNative {
    static final int ERROR_NO_AD = 20001;

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (listener == null) {
            return;
        }
        final String codeId = adSlot != null ? adSlot.getCodeId() : null;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, "no ad for code id " + codeId)));
    }
}
