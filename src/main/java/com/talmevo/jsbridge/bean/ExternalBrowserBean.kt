/*
 * Gson model of a request to open a URL in an external browser.
 */
package com.talmevo.jsbridge.bean

/**
 * public_externalBrowser 的数据
 */
class ExternalBrowserBean {
    var handlerName: String? = null
    var callbackID: String? = null
    var data: Data? = null

    class Data {
        var type: String? = null
        var url: String? = null
    }
}
