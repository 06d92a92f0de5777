/*
 * Builds the action for bus_ protocols. It wraps handlerName, callbackID and the raw data object
 * in a BusinessCustomBean, and the action it returns hands that bean to the page. Executing the
 * action only logs and calls UiBehavior.handleBusinessCustom; the page interprets the data.
 */
package com.talmevo.jsbridge.action.business

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.Action2
import com.talmevo.jsbridge.action.ActionFactory
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

/**
 * bus_* 业务协议：数据原样交给页面的 [UiBehavior.handleBusinessCustom]
 * JSON格式：{"handlerName": "bus_copyText", "callbackID": "...", "data": {"text": "..."}}
 */
object BusinessProtocolHandler : ActionFactory {

    /**
     * Never returns null, so every name routed to this factory is accepted.
     */
    override fun create(
        handlerName: String,
        rawJsonStr: String,
        jsonObject: JSONObject,
        uiBehavior: UiBehavior,
        titleBarBehavior: WebViewTitleBar.TitleBarBehavior
    ): Action2<*> {
        // optString gives an empty string for a missing key, which becomes null here.
        val callbackID = jsonObject.optString("callbackID").takeIf { it.isNotEmpty() }
        // A missing or non-object data field becomes an empty JSONObject, so busData is never
        // null.
        val busData = jsonObject.optJSONObject("data") ?: JSONObject()
        return BusinessAction(BusinessCustomBean(handlerName, callbackID, busData), uiBehavior)
    }

    private class BusinessAction(
        private val bean: BusinessCustomBean,
        private val uiBehavior: UiBehavior
    ) : Action2<BusinessCustomBean> {
        override fun execute() {
            Log.d("XNG_WebView_JSBridge", "BusinessAction.action: " + bean.handlerName)
            uiBehavior.handleBusinessCustom(bean)
        }
    }
}
