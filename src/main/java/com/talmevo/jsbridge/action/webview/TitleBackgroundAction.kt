/*
 * Applies a full title-bar configuration sent by the page, passing ten fields of the parsed
 * CommonBean's data block to the title-bar behavior in one call.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.utils.WebViewTitleBar

class TitleBackgroundAction(jsonStr: String?, private val titleBarBehavior: WebViewTitleBar.TitleBarBehavior?) : BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        // The log shows only bgColor, though all ten fields are applied below.
        Log.d("Demo_WebView_JSBridge", "TitleBackgroundAction.action: "+(data as CommonBean?)?.data?.bgColor)
        (data as CommonBean?)?.data?.run {
            //设置标题栏
            titleBarBehavior?.backgroundConfig(show, bgColor, bgAlpha, textColor, title, isFullscreen, statusBarStyle, rightImg, backImg, closeImg)
        }
    }
}
