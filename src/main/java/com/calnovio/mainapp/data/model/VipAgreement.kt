/*
 * Name and link of the VIP service agreement, with JSON key link_name read into linkName.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class VipAgreement (
    @SerializedName("link_name")
    val linkName: String = "会员服务协议",
    val link: String = "https://www.app.example/protocol/subscription.html"
)
