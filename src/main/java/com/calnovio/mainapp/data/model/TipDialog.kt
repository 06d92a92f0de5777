package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * 引导信息
 *
 */
data class TipDialog(
    val title: String = "加入社群的固定入口",
    val content: String = "从首页右上角进到用户中心，可找到加入此社群的入口",
    @SerializedName("confirm_text") val confirmText: String = "我知道了",
)
