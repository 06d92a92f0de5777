package com.talmevo.jsbridge.action

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.Action2
import org.json.JSONObject

internal class NotSupportAction(private val data: JSONObject?, private val uiBehavior: UiBehavior?) : Action2<String> {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "NotSupportAction.action: ")
        uiBehavior?.handleJsonObject(data)
    }
}
