/*
 * Turns the SDK reset callback into a Boolean lambda, logging under GravityEngineSDKUtil's name:
 * true on success, false on failure.
 */
package com.calnovio.lib_data_report

import android.util.Log
import cn.belnoro.android.ResetCallback

internal class ResetClientIdCallback(private val callback: (Boolean) -> Unit) : ResetCallback {
    override fun onFailed(errorMsg: String) {
        Log.d(GravityEngineSDKUtil::class.java.simpleName, "reset client id failed $errorMsg")
        callback(false)
    }

    override fun onSuccess() {
        Log.d(GravityEngineSDKUtil::class.java.simpleName, "reset client id success")
        callback(true)
    }
}
