/*
 * Forwards the page's isBounce flag from a CommonBean to the host UI's setBounces.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean

class SetBouncesAction(jsonStr: String?, private val uiBehavior: UiBehavior?) :
    BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "SetBouncesAction.action")
        (data as CommonBean?)?.data?.run {
            // Nothing happens if the bean, its data block or uiBehavior is null.
            uiBehavior?.setBounces(isBounce)
        }
    }
}
