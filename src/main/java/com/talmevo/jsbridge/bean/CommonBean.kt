/*
 * Gson model for public_ requests. Data gathers the fields read by the various public actions, so
 * each action uses only some of them.
 */
package com.talmevo.jsbridge.bean

/**
 * public_* 协议的数据，例如
 * {"handlerName": "public_title", "callbackID": "...", "data": {"title": "..."}}
 */
class CommonBean {
    var handlerName: String? = null
    var callbackID: String? = null
    var data: Data? = null

    /**
     * Gson builds this through its no-arg constructor, so keys absent from the JSON keep these
     * defaults, for example isBounce stays true.
     */
    class Data {
        /** 返回键处理方式：appRoot、appFront、h5 */
        var goBackFunctionType: String = ""
        var leftBtnType: String? = null
        var rightBtnType: String? = null

        /** 打开/关闭 H5 容器 */
        var url: String = ""
        var type: String? = null

        var isBounce: Boolean = true

        /** 加载框：closeTime 秒后自动关闭 */
        var closeTime: Int = 0
        var message: String? = null

        var showMessage: String? = null
        var title: String? = null

        /** 标题栏样式 */
        var show: Boolean = true
        var bgColor: String? = null
        var bgAlpha: Float = 1f
        var textColor: String? = null
        var isFullscreen: Boolean = false
        var statusBarStyle: String? = null
        var rightImg: String? = null
        var backImg: String? = null
        var closeImg: String? = null
    }
}
