/*
 * Reply to public_getAuthInfo, serialized with Gson. responseID echoes the request's callbackID,
 * and responseData carries the host's device and login fields. Field names such as app_version are
 * used as JSON keys as they stand, so renaming one changes what H5 receives.
 */
package com.talmevo.jsbridge.bean

/**
 * 回给 H5 的设备与登录信息
 */
class H5AuthResult {
    var responseID: String? = null
    var responseData: ResponseData? = null

    class ResponseData {
        var code: Int = 0
        var product: String? = null
        var pf: String? = null
        var uid: String? = null
        var app_version: String? = null
        var os_version: String? = null
        var channel: String? = null
        var device: String? = null
        var brand: String? = null
        var resolution: String? = null
        var session_id: String? = null
        var net: String? = null
        var android_id: String? = null
        var oa_id: String? = null
        var imei: String? = null
        var isLogin: String? = null
        var mid: String? = null
        var nick: String? = null
        var hurl: String? = null
        var token: String? = null
    }
}
