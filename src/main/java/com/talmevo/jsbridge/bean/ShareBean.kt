package com.talmevo.jsbridge.bean

/**
 * func_share 的数据。shareType：0 分享面板，1 小程序，2 微信好友，3 朋友圈，4 交给页面处理
 */
class ShareBean {
    var handlerName: String? = null
    var callbackID: String? = null
    var data: Data = Data()

    class Data {
        var shareType: String? = null
        var url: String? = null
        var title: String? = null
        var desc: String? = null
        var img_url: String? = null
        /** type 为 1 时是 base64 图片，为 3 时是图片地址 */
        var img: String = ""
        var type: Int = 0
        var mini_username: String? = null
        var mini_path: String? = null
    }
}
