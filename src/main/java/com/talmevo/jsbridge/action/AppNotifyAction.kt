package com.talmevo.jsbridge.action

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

internal class AppNotifyAction(jsonStr: String?, private val uiBehavior: UiBehavior?) : BaseAction<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "AppNotifyAction.action: ")
    }

    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
