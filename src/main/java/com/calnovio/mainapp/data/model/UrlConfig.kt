package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * 图片url配置
 *
 */
data class UrlConfig(
    @SerializedName("home_comments_img") val homeCommentsImg: String = "https://static.app.example/app/image/bg_subscription_comments.png",
    @SerializedName("home_bottom_img") val homeBottomImg: String = "https://static.app.example/app/image/pay_keep5.png",
)
