package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AIDrawHistory(
    //理解的标签类型 ,如人物、产品、场景、风景等
    var category: String = "",
    //聊天时间
    var chat_time: Long = 0,
    //用户输入的内容
    var content: String = "",
    //模型ID 1：创意版 2：标准版 3：精细版
    var model_id: Int = 1,
    //模型名称 V1创意版  V2标准版  V3精细版1
    var model_name: String = "",
    //主键
    var session_id: String="",
    //标题
    var title: String = "",
    //捞图介面预览图
    var img_urls: List<String> = mutableListOf(),
    //是否置顶
    var is_stick: Boolean = false

) : Parcelable {
    /**
     * Only title, session id, model id and model name are carried over; category, content, chat
     * time, image URLs and the pin flag are dropped from the bundle.
     */
    fun toAIDrawBundleData(): AIDrawBundleData {
        return AIDrawBundleData(
            fromTitle = title,
            fromSessionId = session_id,
            fromModelID = model_id,
            fromModelName = model_name)
    }
}
