/*
 * Sets the left title-bar button type by passing the parsed leftBtnType to the title-bar
 * behavior's handleType.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 *“设置左按钮类型”
 */
class TitleLeftBtnAction(jsonStr: String?, private val titleBarBehavior: WebViewTitleBar.TitleBarBehavior?) : BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "TitleLeftBtnAction.action"+(data as CommonBean?)?.data?.leftBtnType)
        (data as CommonBean?)?.data?.run{
            // Skipped when the bean, its data block or titleBarBehavior is null; the value is
            // passed on as parsed, with no checks here.
            titleBarBehavior?.handleType(leftBtnType)
        }
    }
}
