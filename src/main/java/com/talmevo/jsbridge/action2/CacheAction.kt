/*
 * Handles the three cache commands against a CacheStore. A write stores data.value under data.key,
 * a delete removes the key, and a read sends the stored value back to the page through uiBehavior.
 * The store is built in init, before execute runs, and execute picks the branch from handlerName.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.android.sdk.cache.CacheFactory
import com.android.sdk.cache.CacheStore
import com.blankj.utilcode.util.Utils
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.talmevo.jsbridge.bean.H5Result

// 通用功能操作webView缓存
// 1）写入缓存
// JSON格式：{"handlerName": "func_cacheWrite", "data": {"key": "route","value": "Xcuh7tC7udoQjLJ"}}

// 2） 读取缓存
// JSON格式：{"handlerName": "func_cacheRead", "callbackID": "cacheRead_1668839451534", "data": {"key": "route"}}

// 3） 删除缓存
// JSON格式：{"handlerName": "func_cacheDel", "data": {"key": "route"}}

class CacheAction(rawJsonStr: String?, private val uiBehavior: UiBehavior) :
    BaseAction<FuncCommonBean>(rawJsonStr) {

    private var cacheStore: CacheStore?

    init {
        // Every CacheAction builds its own store handle under the same fixed cache id.
        val builder = CacheFactory().createBuilder(Utils.getApp())
        builder.setCacheId("temp-cache-id")
        cacheStore = builder.build()
    }

    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d(
            "XNG_WebView_JSBridge",
            StringBuilder("DataAction.action: ").append(bean?.data?.key)
                .toString()
        )
        val handlerName = bean?.handlerName
        val data = bean?.data ?: return
        if (handlerName == null) return
        when (handlerName) {
            "func_cacheWrite" -> {
                // 字面量 \n 以 `` 的形式保存
                data.value = data.value.replace("\\n", "``")
                // The value is stored after the replacement, so text a\nb from the page (a
                // backslash and n as two characters) is kept as a``b.
                cacheStore?.putString(data.key, data.value)
            }
            "func_cacheDel" -> {
                cacheStore?.remove(data.key)
            }
            "func_cacheRead" -> {
                // A missing key ends execute here, so the page gets no callback at all. A found
                // value is sent as stored, with any `` still in it.
                val value = cacheStore?.getString(data.key) ?: return
                val callbackID = bean?.callbackID ?: ""
                val success = H5Result.ResponseData()
                success.code = 1
                success.value = value
                val h5Result = H5Result()
                h5Result.responseData = success
                h5Result.responseID = callbackID
                val h5ResultStr = createJsCodeStr(h5Result)
                uiBehavior.handleJsResult(h5ResultStr)
            }
        }
    }
}
