/*
 * Answers public_getAuthInfo. It parses the request into CommonBean and asks the host behavior for
 * auth info using the page's Context. It then wraps that info in an H5AuthResult keyed by the
 * callbackID and sends the generated JS back through UiBehavior.handleJsResult.
 */
package com.talmevo.jsbridge.action.webview

import android.util.Log
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.bean.H5AuthResult

/**
 * “获取设备与登录信息”：宿主 App 的 [com.talmevo.jsbridge.JsBridgeBehavior.getAuthInfo] 回给 H5
 * JSON格式：{"handlerName": "public_getAuthInfo", "callbackID": "public_getAuthInfo_1642754884"}
 */
class AuthInfoAction(jsonStr: String?, private val uiBehavior: UiBehavior) : BaseAction<CommonBean>(jsonStr) {

    override fun parseBean(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "AuthInfoAction.action: ")
        // Reading bean triggers the lazy parse. With unparseable JSON or no callbackID, the method
        // returns and nothing is sent back.
        val callbackID = bean?.callbackID ?: return
        val result = H5AuthResult()
        result.responseID = callbackID
        result.responseData = MainAppInjector.getInstance().behavior.getAuthInfo(uiBehavior.getHostContext())
        uiBehavior.handleJsResult(createJsCodeStr(result))
    }
}
