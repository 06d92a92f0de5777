/*
 * Opens a new page in the H5 container. parseBean tolerates bad JSON, and execute passes the
 * parsed url to the host UI and may then reload.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean

class OpenWebViewAction(
    jsonStr: String?,
    private val uiBehavior: UiBehavior?
) : BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean {
        // A parse exception or a null result yields an empty CommonBean, so this method returns a
        // bean instead of throwing.
        return try {
            gson.fromJson(jsonStr, CommonBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: CommonBean()
    }

    override fun execute() {
        Log.d(
            "Demo_WebView_JSBridge",
            "OpenWebViewAction.action: " + (data as CommonBean?)?.data?.url
        )
        (data as CommonBean?)?.data?.run {
            uiBehavior?.onUrlOpen(true, url)
            // Only type "1" triggers a reload after onUrlOpen; any other value, including null,
            // just opens.
            if (type == "1") {
                uiBehavior?.reload()
            }
        }

    }
}
