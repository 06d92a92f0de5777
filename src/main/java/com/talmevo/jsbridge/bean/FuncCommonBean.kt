/*
 * Gson model for func_ requests. data defaults to an empty Data, whose fields cover storage key
 * and value, phone, message body, image, size limit and URL.
 */
package com.talmevo.jsbridge.bean

/**
 * func_* 协议的数据，例如
 * {"handlerName": "func_getStorage", "callbackID": "...", "data": {"key": "route"}}
 */
class FuncCommonBean {
    var handlerName: String? = null
    var callbackID: String? = null
    var data: Data = Data()

    class Data {
        var type: String? = null
        var key: String = ""
        var value: String = ""
        var url: String? = null
        var phoneNum: String = ""
        var body: String = ""
        var img: String? = null
        var imgName: String? = null
        /** 图片大小上限，单位 KB */
        var maxLength: Int = 0
    }
}
