package com.talmevo.jsbridge.bean

/**
 * 原生回给 H5 的结果：responseID 为 H5 请求的 callbackID
 */
class H5Result {
    var responseID: String? = null
    var responseData: ResponseData = ResponseData()

    class ResponseData {
        /** 0 或 1 表示成功，其余为失败原因 */
        var code: Int = 0
        var message: String? = null
        var value: String? = null
        var img: String? = null
    }
}
