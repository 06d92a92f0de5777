package com.calnovio.mainapp.helper

import android.content.Context
import com.calnovio.lib_data_report.GravityEngineSDKUtil

/**
 * Called each time a draw request is sent from the draw screen. It reports the send to the data
 * report SDK, the counterpart of GravityEngineSDKUtil.trackDrawSendFailed for failed sends.
 */
object DrawSendHelper {

    @Suppress("UNUSED_PARAMETER")
    fun onDrawSend(context: Context) {
        GravityEngineSDKUtil.trackCustomEvent("DrawSend")
    }
}
