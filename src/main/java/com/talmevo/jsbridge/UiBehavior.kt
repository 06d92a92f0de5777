package com.talmevo.jsbridge

import android.content.Context
import com.talmevo.jsbridge.bean.BusinessCustomBean
import org.json.JSONObject

/**
 * H5 容器（页面）为协议动作提供的界面能力
 */
interface UiBehavior {
    fun getHostContext(): Context

    /** closeTime 毫秒后自动关闭，0 表示不自动关闭 */
    fun showLoading(isShow: Boolean, closeTime: Long, message: String?)

    /** 返回键：appRoot 回到首页，appFront 关闭容器，h5 网页后退 */
    fun handleEvent(eventType: String)

    fun getPageType(): String

    fun goBack()

    /** open 为 true 时打开新的 H5 容器加载 url，否则关闭当前容器 */
    fun onUrlOpen(open: Boolean, url: String)

    fun reload()

    fun setBounces(enable: Boolean)

    fun setProgress(visible: Int, progress: Int)

    /** 执行回给 H5 的 JS */
    fun handleJsResult(jsonResult: String?)

    /** 原生调用 H5 注册的方法 */
    fun registerFunction(funcName: String)

    fun handleCallback(callbackID: String?)

    /** 不支持的协议 */
    fun handleJsonObject(jsonObject: JSONObject?)

    /** bus_* 业务协议，由页面处理 */
    fun handleBusinessCustom(funcCommon: BusinessCustomBean?)

    fun requestContacts(type: String, callbackId: String)

    fun selectPhoto(type: String?, callbackID: String, compressThreshold: Int)

    fun savePhoto(img: String?, imgName: String?, callbackID: String)

    fun getLocation(callbackID: String)
}
