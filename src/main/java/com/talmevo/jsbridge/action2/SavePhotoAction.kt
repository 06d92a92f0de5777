/*
 * Passes an image from the page to the host UI to be saved, along with its file name and the
 * callback ID for the reply.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

// 保存图片
// JSON格式：{"handlerName": "func_savePhoto","callbackID": "func_savePhoto_1642754884","data": {"imgName": "wx123456.jpg", "img": "data:image/jpeg;base64……" }}

class SavePhotoAction(rawJsonStr: String?, private val uiBehavior: UiBehavior) : BaseAction<FuncCommonBean>(rawJsonStr) {
    override fun parseBean(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", StringBuilder("SavePhotoAction.action: ").append(bean?.data?.img).toString())
        val data = bean?.data
        // Image and name are both required, or the request is dropped with no reply. A missing
        // callbackID is passed as an empty string instead.
        if (null != data && null != data.img && null != data.imgName){
            uiBehavior.savePhoto(data.img, data.imgName, bean?.callbackID ?: "")
        }
    }
}
