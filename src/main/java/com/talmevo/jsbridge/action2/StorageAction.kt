/*
 * Handles the storage commands with a named SharedPreferences file. Set stores data.value under
 * data.key, delete removes the key, and get sends the stored value back through uiBehavior. It
 * mirrors CacheAction, but a get always replies, even for an absent key, and the reply string is
 * escaped again before it reaches the page.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.talmevo.jsbridge.bean.H5Result

// 通用功能操作webView缓存
// 1）写入缓存
// JSON格式：{"handlerName": "func_setStorage", "data": {"key": "route","value": "Xcuh7tC7udoQjLJ"}}

// 2） 读取缓存
// JSON格式：{"handlerName": "func_getStorage", "callbackID": "func_getStorage_1668839451534", "data": {"key": "route"}}

// 3） 删除缓存
// JSON格式：{"handlerName": "func_deleteStorage", "data": {"key": "route"}}

class StorageAction(rawJsonStr: String?, private val uiBehavior: UiBehavior) :
    BaseAction<FuncCommonBean>(rawJsonStr) {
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

        // Every storage command uses this one preferences file name.
        val spUtils = SPUtils.getInstance("xng_jsbridge") ?: return
        when (handlerName) {
            "func_deleteStorage" -> {
                spUtils.remove(data.key)
            }
            "func_setStorage" -> {
                // 字面量 \n 以 `` 的形式保存
                data.value = data.value.replace("\\n", "``")
                // The value is stored after the replacement, so text a\nb from the page is saved
                // as a``b.
                spUtils.put(data.key, data.value)
            }
            "func_getStorage" -> {
                val value = spUtils.getString(data.key)
                val callbackID = bean?.callbackID ?: ""
                val success = H5Result.ResponseData()
                success.code = 1
                success.message = "查询成功"
                success.value = value
                val h5Result = H5Result()
                h5Result.responseData = success
                h5Result.responseID = callbackID
                var h5ResultStr = createJsCodeStr(h5Result)
                // 再次转义引号，并把 `` 还原为转义的换行
                if (h5ResultStr.contains("\\\"")) {
                    // Each backslash-quote pair in the generated string gains two more
                    // backslashes, so \" becomes \\\".
                    h5ResultStr = h5ResultStr.replace("\\\"", "\\\\\\\"")
                }
                if (h5ResultStr.contains("``")) {
                    // Each `` becomes four backslashes and n, so a``b becomes a\\\\nb. Any `` in a
                    // stored value is turned into this, even one the page sent as plain text.
                    h5ResultStr = h5ResultStr.replace("``", "\\\\\\\\n")
                }
                uiBehavior.handleJsResult(h5ResultStr)
            }
        }
    }
}
