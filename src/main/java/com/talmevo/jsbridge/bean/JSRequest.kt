/*
 * Carries handlerName, callbackID and a string payload for a native-to-H5 call.
 */
package com.talmevo.jsbridge.bean

/**
 * 原生调用 H5 时发出的消息
 */
class JSRequest {
    var handlerName: String? = null
    var callbackID: String? = null
    var data: String? = null
}
