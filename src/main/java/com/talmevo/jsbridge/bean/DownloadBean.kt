/*
 * Gson model of a download request: a data object holding the file type and URL.
 */
package com.talmevo.jsbridge.bean

/**
 * public_downloadfile 的数据，type：image、video、audio
 */
class DownloadBean {
    var handlerName: String? = null
    var callbackID: String? = null
    var data: Data? = null

    class Data {
        var type: String? = null
        var url: String? = null
    }
}
