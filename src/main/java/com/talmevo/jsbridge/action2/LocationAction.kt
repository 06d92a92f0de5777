/*
 * Asks the host UI for the device location and gives it the page's callback ID so the result can
 * be sent back. The request carries no data object.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

// 获取经纬度
//JSON格式：{"handlerName": "func_getLocation","callbackID": "func_getLocation_1642754884"}

class LocationAction(rawJsonStr: String?, private val uiBehavior: UiBehavior) :
    BaseAction<FuncCommonBean>(rawJsonStr) {
    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "GetLocationAction.action: ")
        // Without a callbackID, nothing is requested.
        bean?.callbackID?.let { uiBehavior.getLocation(it) }
    }
}
