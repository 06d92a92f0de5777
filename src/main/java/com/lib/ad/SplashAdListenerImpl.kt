/*
 * Forwards the SDK's splash-ad show, click and close events to a SplashCallback, dropping the ad
 * object and the close-type integer.
 */
package com.lib.ad

import com.bytedance.sdk.openadsdk.CSJSplashAd

class SplashAdListenerImpl internal constructor(private val callback: SplashCallback) :
    CSJSplashAd.SplashAdListener {


    override fun onSplashAdClose(csjSplashAd: CSJSplashAd, i: Int) {
        callback.onClosed()
    }

    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
        callback.onClicked()
    }

    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
        callback.onShown()
    }
}
