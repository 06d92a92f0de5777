/*
 * Holds chat settings read from JSON by Gson, with SerializedName mapping snake_case keys to
 * Kotlin property names.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep these values.
 */
data class ChatData(
    @SerializedName("network_search")
    val connectNetwork:ConnectNetwork=ConnectNetwork(),
    @SerializedName("chat_recommend")
    val chatRecommend: ChatRecommendEntry?=null,
    @SerializedName("chat_creative")
    val chatCreative:ChatReactive?=null,
    @SerializedName("balance_tips")
    val balanceTips: String = "您已是会员可无限次使用",
    @SerializedName("input_tip")
    val inputTip: String = "",
    val guide:DefaultGuideData = DefaultGuideData(),
    val waiting_show_time: Int = 0
)
