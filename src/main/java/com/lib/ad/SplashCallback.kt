/*
 * Receives a loaded splash view, then show, click, close or load-failure events.
 */
package com.lib.ad

import android.view.View

/**
 * 开屏广告回调
 */
interface SplashCallback {
    fun showView(view: View)
    fun onClicked()
    fun onShown()
    fun onClosed()

    /**
     * 开屏广告加载失败
     */
    fun onLoadFailed()
}
