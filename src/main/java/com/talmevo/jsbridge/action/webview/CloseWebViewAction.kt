/*
 * Closes the H5 container when the page asks. The parsed CommonBean is never read, so execute only
 * signals the host UI.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean

/**
 *“关闭H5容器，返回上一页”
 */
class CloseWebViewAction(jsonStr: String?, private val uiBehavior: UiBehavior?) :
    BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "CloseWebViewAction.action: ")
        // Passes false with an empty URL, the opposite of the open call in OpenWebViewAction; a
        // null uiBehavior makes this a no-op.
        uiBehavior?.onUrlOpen(false, "")
    }
}
