/*
 * Asks the host UI to let the user pick a local image, passing the selection type, the callback ID
 * and a size limit in bytes.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

// 获取本地图片
//JSON格式：
//{"handlerName": "func_getPhoto",
//"callbackID": "func_getPhoto_1642754884",
//"data": {"type": "1",
//"maxLength": 512} }

class SelectPhotoAction(rawJsonStr: String?, private val uiBehavior: UiBehavior) :
    BaseAction<FuncCommonBean>(rawJsonStr) {

    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "SelectPhotoAction.action: ")
        val callbackID = bean?.callbackID
        val data = bean?.data
        if (null != callbackID && null != data){
            // maxLength is taken as kilobytes and turned into bytes. For example, 512 gives 512 *
            // 1024 = 524288, and a missing maxLength gives 0.
            val maxLength = bean?.data?.maxLength ?: 0
            val maxBytes = maxLength * 1024
            uiBehavior.selectPhoto(data.type, callbackID, maxBytes)
        }
    }
}
