/*
 * Forwards a page request to read contacts to the host UI, with the requested type and the
 * callback ID the host uses to answer later.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

// 读取通讯录
// JSON格式：{"handlerName": "func_getAddressBook","callbackID": "func_getAddressBook_1642754884","data": {"type": "2"}}

class AddressBookAction(rawJsonStr: String?, private val uiBehavior: UiBehavior) : BaseAction<FuncCommonBean>(rawJsonStr) {
    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "GetAddressBookAction.action: ")
        val type = bean?.data?.type
        val callbackID = bean?.callbackID
        // Both fields are required. If either one is missing, nothing is requested and the page
        // gets no reply.
        if (type != null && callbackID != null){
            uiBehavior.requestContacts(type, callbackID)
        }
    }
}
