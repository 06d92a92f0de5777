/*
 * Contract that turns a protocol handlerName and its JSON into an executable action, given the
 * page's UI and title-bar behaviors. Null means the name is not handled.
 */
package com.talmevo.jsbridge.action

import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

/**
 * 按 handlerName 为一类协议创建动作；不认识的协议返回 null
 */
interface ActionFactory {
    fun create(
        handlerName: String,
        rawJsonStr: String,
        jsonObject: JSONObject,
        uiBehavior: UiBehavior,
        titleBarBehavior: WebViewTitleBar.TitleBarBehavior
    ): Action2<*>?
}
