package com.talmevo.jsbridge.action

import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.Action2
import com.talmevo.jsbridge.action.ActionFactory
import com.talmevo.jsbridge.utils.WebViewTitleBar.TitleBarBehavior
import org.json.JSONObject

object NotSupportActionFactory : ActionFactory {
    override fun create(
        actionName: String,
        jsonStr: String,
        jsonObject: JSONObject,
        uiBehavior: UiBehavior,
        titleBar: TitleBarBehavior
    ): Action2<*> = NotSupportAction(jsonObject, uiBehavior)
}
