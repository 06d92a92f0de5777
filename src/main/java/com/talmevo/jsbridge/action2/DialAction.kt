/*
 * Opens the phone dialer with the number the page sends in data.phoneNum. Nothing is returned to
 * the page.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.PhoneUtils
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

// 拨打电话
// JSON格式：{"handlerName":"func_tel", "data": {"phoneNum": "..."}}

class DialAction(rawJsonStr: String?) : BaseAction<FuncCommonBean>(rawJsonStr) {
    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d(
            "XNG_WebView_JSBridge",
            StringBuilder("DialAction.action: ")
                .append(bean!!.data.phoneNum)
                .toString()
        )
        // PhoneUtils.dial shows the dial screen with the number filled in; it does not place the
        // call itself.
        PhoneUtils.dial(bean!!.data.phoneNum)
    }
}
