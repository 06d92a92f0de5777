/*
 * Shows a toast with the page's showMessage text through the app-wide behavior object; this action
 * needs no UI or title-bar reference.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean

class ToastAction(jsonStr: String?) : BaseAction<CommonBean>(jsonStr) {

    /**
     * Parsed directly with gson, so malformed JSON is not caught here.
     */
    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "ToastAction.action: "+(data as CommonBean?)?.data?.showMessage)
        (data as CommonBean?)?.data?.run { MainAppInjector.getInstance().behavior.showToast(showMessage) }
    }
}
