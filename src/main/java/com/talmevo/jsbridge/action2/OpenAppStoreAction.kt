/*
 * Opens the app market for the target the page sends in data.url, using the current top activity
 * as the context. Nothing is sent back to the page.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.app.base.utils.AppStoreUtils

// 跳转应用商店
// JSON格式：{"handlerName":"func_appStore", "data": {"url": "..."}}

class OpenAppStoreAction(rawJsonStr: String?) : BaseAction<FuncCommonBean>(rawJsonStr) {
    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d(
            "XNG_WebView_JSBridge",
            StringBuilder("OpenAppStoreAction.action: ")
                .append(bean!!.data.url)
                .toString()
        )
        val url = bean!!.data.url
        if (url != null){
            // A null url skips the call. ActivityUtils.getTopActivity gives the foreground
            // activity at this moment, not a stored one.
            AppStoreUtils().openAppMarket(ActivityUtils.getTopActivity(), url)
        }
    }
}
