/*
 * Sets the right title-bar button type by passing the parsed rightBtnType to the title-bar
 * behavior's setType.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.utils.WebViewTitleBar

class TitleRightBtnAction(jsonStr: String?, private val titleBarBehavior: WebViewTitleBar.TitleBarBehavior?) : BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        // String concatenation prints a missing value as "null" instead of failing.
        Log.d("Demo_WebView_JSBridge", "TitleRightBtnAction.action: "+(data as CommonBean?)?.data?.rightBtnType)
        (data as CommonBean?)?.data?.run {
            // Skipped when the bean, its data block or titleBarBehavior is null.
            titleBarBehavior?.setType(rightBtnType)
        }

    }
}
