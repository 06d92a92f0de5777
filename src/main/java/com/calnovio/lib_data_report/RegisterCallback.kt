/*
 * Turns the SDK initialize callback into one lambda, logging each outcome. A failure passes the
 * error message, which may be null, and a success passes an empty string.
 */
package com.calnovio.lib_data_report

import android.util.Log
import cn.belnoro.android.InitializeCallback
import org.json.JSONObject

internal class RegisterCallback(private val callback: (String?) -> Unit): InitializeCallback {
    override fun onFailed(errorMsg: String?, extra: JSONObject?) {
        Log.d(GravityEngineSDKUtil::class.java.simpleName, "register1 failed $errorMsg")
        callback(errorMsg)
    }

    override fun onSuccess(data: JSONObject?, extra: JSONObject?) {
        Log.d(GravityEngineSDKUtil::class.java.simpleName, "register1 success")
        callback("")
    }
}
