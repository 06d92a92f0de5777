/*
 * Serves the customer-help command. Type "1" dials data.phoneNum, and type "2" opens data.url in
 * an activity through the injected app behavior. Any other type, or a missing data object, does
 * nothing, and no result is sent to the page.
 */
package com.talmevo.jsbridge.action2

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.PhoneUtils
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

// 客服——在线客服、客服热线
// type 为 "1" 时拨打 phoneNum，为 "2" 时打开 url
//JSON格式：
//{"handlerName":"func_help",
//"data":{
//"type": "1",
//"phoneNum": "...",
//}}
//
//{"handlerName":"func_help",
//"data":{
//"type": "2",
//"url": "...",
//}}

class HelpAction(rawJsonStr: String?, private val uiBehavior: UiBehavior) :
    BaseAction<FuncCommonBean>(rawJsonStr) {

    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d(
            "XNG_WebView_JSBridge",
            StringBuilder("HelpAction.action: ").append(bean?.data?.type)
                .toString()
        )
        val data = bean?.data ?: return
        val type = data.type
        if (type == "1") {
            PhoneUtils.dial(data.phoneNum)
        } else if (type == "2") {
            val url = data.url
            if (!url.isNullOrBlank()) {
                // The host context is cast to Activity, so this path requires uiBehavior to be
                // hosted by an Activity. A null or blank url is skipped before this point.
                MainAppInjector.getInstance()
                    .behavior
                    .openActivity(uiBehavior.getHostContext() as Activity, url)
            }
        }
    }
}
