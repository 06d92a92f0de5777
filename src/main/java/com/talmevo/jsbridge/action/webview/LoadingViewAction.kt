/*
 * Shows or hides the loading indicator. One class serves two handler names, and execute branches
 * on the handlerName field of the parsed CommonBean.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean

class LoadingViewAction(jsonStr: String?, private val uiBehavior: UiBehavior?) :
    BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "LoadingViewAction.action: ")
        // Any other handler name, or a null bean, falls through with no effect.
        when ((data as CommonBean?)?.handlerName) {
            "public_showLoading" -> {
                val commonData = (data as CommonBean?)?.data
                uiBehavior?.run {
                    // closeTime arrives in seconds and is scaled to milliseconds, so 3 becomes
                    // 3000L; a missing value becomes 0.
                    showLoading(
                        isShow = true,
                        closeTime = (commonData?.closeTime ?: 0) * 1000L,
                        message = commonData?.message
                    )
                }
            }
            "public_hideLoading" -> {
                val commonData = (data as CommonBean?)?.data
                uiBehavior?.run {
                    // Hiding passes the same closeTime and message, with isShow false.
                    showLoading(false, (commonData?.closeTime ?: 0) * 1000L, commonData?.message)
                }

            }
        }
    }
}
