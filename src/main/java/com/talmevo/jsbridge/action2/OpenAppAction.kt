/*
 * Launches another installed app whose package name the page sends in data.url, or shows a short
 * toast when that app is not installed.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

// 跳转第三方应用程序
// JSON格式：{"handlerName":"func_openOtherAppsWithURL", "data": {"url": "..."}}

class OpenAppAction(rawJsonStr: String?) : BaseAction<FuncCommonBean>(rawJsonStr) {
    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d(
            "XNG_WebView_JSBridge",
            StringBuilder("OpenAppAction.action: ")
                .append(bean!!.data.url)
                .toString()
        )
        val url = bean!!.data.url
        // The url field is used as a package name for both the install check and the launch.
        if (AppUtils.isAppInstalled(url)) {
            AppUtils.launchApp(url)
        } else {
            ToastUtils.showShort("未安装该应用")
        }
    }
}
