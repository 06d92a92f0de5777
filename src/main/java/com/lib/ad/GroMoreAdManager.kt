/*
 * Wraps the ad SDK behind one shared instance. init configures the SDK with an app id and starts
 * it, and loadSplashAd2 loads a splash ad and routes its lifecycle to a SplashCallback. destroy
 * releases the ad that was stored on the last successful load.
 */
package com.lib.ad

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

class GroMoreAdManager {
    /**
     * Only logs the result of starting the SDK; nothing here waits on it.
     */
    class SdkInitCallback internal constructor() : TTAdSdk.Callback {
        override fun success() {
            TTAdSdk.isSdkReady()
            Log.e("GroMoreAdManager", "TTAdSdk success")
        }

        override fun fail(i: Int, s: String?) {
            Log.e("GroMoreAdManager", "TTAdSdk fail: $i === $s")
        }
    }

    /**
     * 单例
     */
    private object AdManagerHolder {
        /**
         * Created on first access to the holder, which happens through the companion's instance
         * getter.
         */
        internal val instance = GroMoreAdManager()
    }

    private var splashAd: CSJSplashAd? = null

    fun destroy() {
        // Releases the mediation resources of the most recently stored ad, and does nothing if no
        // load has succeeded yet.
        if (splashAd != null) {
            splashAd!!.mediationManager?.destroy()
        }
    }

    fun setSplashAd(splashAd: CSJSplashAd?) {
        this.splashAd = splashAd
    }

    fun init(context: Context, appId: String) {
        Log.e("GroMoreAdManager", "TTAdSdk appId==$appId")
        val config = TTAdConfig.Builder()
            .appId(appId)
            .useMediation(true)
            .supportMultiProcess(true)
            .build()
        TTAdSdk.init(context, config)
        TTAdSdk.start(SdkInitCallback())
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd2(
        context: Context, adId: String,
        width: Int, height: Int, callback: SplashCallback
    ) {
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(context)
        // The slot asks for the given width and height for this ad code, and 2000 is passed as the
        // load timeout.
        adNativeLoader.loadSplashAd(
            AdSlot.Builder().setCodeId(adId).setImageAcceptedSize(
                width,
                height
            ).build(),
            object : TTAdNative.CSJSplashAdListener {
                // Stores the ad so destroy can release it, attaches a listener that forwards show,
                // click and close to the same callback, then hands the splash view to the caller
                // to display.
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
                    setSplashAd(csjSplashAd)
                    csjSplashAd.setSplashAdListener(SplashAdListenerImpl(callback))
                    val splashView = csjSplashAd.splashView
                    callback.showView(splashView)
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {}
                // Load failures and render failures both end in onLoadFailed, so the callback
                // can't tell them apart; the log keeps the ad id and the SDK message.
                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    callback.onLoadFailed()
                    Log.e("GroMoreAdManager", "TTAdSdk onSplashLoadFail: adId==$adId  " + csjAdError.msg)
                }

                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                    callback.onLoadFailed()
                    Log.e("GroMoreAdManager", "TTAdSdk onSplashRenderFail: adId==$adId  " + csjAdError.msg)
                }
            },
            2000
        )
    }

    companion object {


        @JvmStatic
        val instance: GroMoreAdManager
            get() = AdManagerHolder.instance
    }
}
