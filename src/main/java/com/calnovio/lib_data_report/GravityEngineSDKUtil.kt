/*
 * Wraps one GravityEngineSDK instance in a process-wide singleton that reports analytics events,
 * user properties and payments. initSdk must run first: it stores the channel, starts the SDK,
 * turns on install and app-end auto tracking, and sets the super properties. Until then, every
 * other method does nothing, because each one calls through the nullable instance. register and
 * resetClientId reuse the stored token and channel, and they turn SDK callbacks into Kotlin
 * lambdas through RegisterCallback and ResetClientIdCallback.
 */
package com.calnovio.lib_data_report

import android.content.Context
import android.text.TextUtils
import cn.belnoro.android.GEConfig
import cn.belnoro.android.GravityEngineSDK
import cn.belnoro.android.GravityEngineSDK.AutoTrackEventType
import org.json.JSONException
import org.json.JSONObject

object GravityEngineSDKUtil {

    private const val TAG = "GravityEngineSDKUtil"
    /**
     * Null until initSdk runs, so any call made before that is silently dropped by the safe calls.
     */
    private var instance: GravityEngineSDK? = null
    /**
     * Set by initSdk, sent as the CHANNEL super property and passed to initialize in register.
     */
    private var channel: String? = ""
    /**
     * Passed unchanged to initialize, and nothing here ever sets it to true.
     */
    private var ENABLE_SYNC_ATTRIBUTION = false
    private var ACCESS_TOKEN = ""

    /**
     * data_version 数据模型版本号
     */
    private fun setSuperProperties(channel: String?) {
        // Super properties are attached to later events, and data_version 2 marks the data model
        // version.
        val properties = JSONObject()
        properties.put("data_version", 2)
        properties.put("CHANNEL", channel)
        instance?.setSuperProperties(properties)
    }

    /**
     * 上报关联关系/注册
     */
    fun register(userClientId: String, userClientName: String, callback: (String?) -> Unit = {}) {
        // The callback gets an empty string on success or the SDK error message on failure.
        instance?.initialize(ACCESS_TOKEN, userClientId, userClientName, channel, RegisterCallback(callback), ENABLE_SYNC_ATTRIBUTION)
    }

    /**
     * 上报数据到服务器
     */
    fun submitNow() {
        instance?.flush()
    }

    fun login(mid: String? = "") {
        // isEmpty treats null and "" alike, so login() with its default tracks an $AppLogin event
        // instead of logging in an id.
        if (TextUtils.isEmpty(mid)) {
            instance?.track("\$AppLogin")
        } else {
            instance?.login(mid)
        }
    }

    fun logout() {
        instance?.logout(NoOpLogoutCallback)
    }

    fun initSdk(context: Context, channel: String?) {
        this.channel = channel
        ACCESS_TOKEN = "YOUR_GRAVITY_ACCESS_TOKEN"
        val config = GEConfig.getInstance(context, ACCESS_TOKEN)
        config.setMode(GEConfig.ModeEnum.NORMAL)
        // The instance is assigned before configAutoTrack and setSuperProperties run, since both
        // would do nothing while it is null.
        instance = GravityEngineSDK.setupAndStart(config)
        configAutoTrack()
        setSuperProperties(channel)
    }

    private fun configAutoTrack() {
        val events: MutableList<AutoTrackEventType> = ArrayList()
        events.add(AutoTrackEventType.APP_INSTALL)
        events.add(AutoTrackEventType.APP_END)
        // 开启自动采集事件：
        instance?.enableAutoTrack(events)
    }

    // 重置客户端ID
    fun resetClientId(newClientId: String, callback: (Boolean) -> Unit = {}) {
        instance?.resetClientId(ACCESS_TOKEN, newClientId, ResetClientIdCallback(callback))
    }

    fun getClientId(): String? {
        return instance?.currentClientId
    }

    /**
     * 添加用户属性
     */
    @Throws(JSONException::class)
    fun trackUserSet(payOnce: Boolean, amount: Float) {
        val properties = JSONObject()
        // For example, payOnce true with amount 9.9 sends {"PayOnceAmount": 9.9}.
        val key = if (payOnce) "PayOnceAmount" else "PayPlanAmount"
        properties.put(key, amount)
        instance?.user_setOnce(properties)
    }

    fun setPublicProperties(properties: JSONObject) {
        instance?.setSuperProperties(properties)
    }

    /**
     * 自定义注册事件
     */
    fun trackCustomRegister() {
        instance?.track("Register")
    }

    /**
     * 自定义事件
     */
    fun trackCustomEvent(eventKey: String, jsonObject: JSONObject = JSONObject()) {
        instance?.track(eventKey, jsonObject)
    }

    /**
     * 支付事件
     */
    fun payEvent(
        payAmount: Int = 0,
        payType: String = "CNY",
        orderId: String = System.currentTimeMillis().toString(),
        payReason: String = "",
        payMethod: String = "微信"
    ) {
        // The orderId default is evaluated on each call as the current epoch milliseconds, so two
        // calls in the same millisecond share an id.
        instance?.trackPayEvent(payAmount, payType, orderId, payReason, payMethod)
    }

    fun setUserSource(userSource: String = "") {
        val properties = JSONObject()
        // With the default argument, user_sources is sent as an empty string.
        properties.put("user_sources", userSource)
        instance?.setSuperProperties(properties)
    }

    fun trackDrawCreateFailed(modelName: String) {
        val properties = JSONObject()
        properties.put("model_name",modelName)
        instance?.track("DrawCreateFailed", properties)
    }

    fun trackDrawSendFailed(modelName: String, ret: Int) {
        val properties = JSONObject()
        properties.put("model_name", modelName)
        // ret is sent as an integer property next to model_name.
        properties.put("ret", ret)
        instance?.track("DrawSendFailed", properties)
    }

    fun trackAnswerFailed(modelName: String, ret: Int) {
        val properties = JSONObject()
        properties.put("model_name", modelName)
        properties.put("ret", ret)
        instance?.track("AnswerFailed", properties)
    }
}
