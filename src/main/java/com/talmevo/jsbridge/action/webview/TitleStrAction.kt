/*
 * Sets the title-bar text from the page. Parsing tolerates bad input, and execute passes the
 * parsed title to the title-bar behavior.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.utils.WebViewTitleBar

class TitleStrAction(
    jsonStr: String?,
    private val titleBarBehavior: WebViewTitleBar.TitleBarBehavior?
) : BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean {
        // A parse exception or a null result yields an empty CommonBean rather than throwing, as
        // in OpenWebViewAction.
        return try {
            gson.fromJson(jsonStr, CommonBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: CommonBean()
    }

    override fun execute() {
        Log.d(
            "Demo_WebView_JSBridge", "TitleStrAction.action: " +
                    (data as CommonBean?)?.data?.title
        )
        (data as CommonBean?)?.data?.run {
            // An empty fallback bean has no data block, so this call is skipped.
            titleBarBehavior?.setTitle(title)
        }
    }
}
