package com.talmevo.jsbridge.bean

import org.json.JSONObject

/**
 * bus_* 业务协议：busData 为协议的 data 原样，由页面自己解释
 */
class BusinessCustomBean(
    var handlerName: String? = null,
    var callbackID: String? = null,
    var busData: JSONObject = JSONObject()
)
