/*
 * Holds profile settings parsed with Gson: promotion texts, image addresses, a retail on/off
 * switch and web page addresses. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor, and fields missing from the JSON keep the values written here.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class Profile(
    val vip_invite: String = "开通会员，解锁Nova AI全部功能",
    val vip_invite_desc: List<String> = listOf(),
    val retail_invite: String = "推广Nova AI，可返现",
    val community_invite: String = "https://assets.example/app/image/bg_share_setting.png",

    @SerializedName("retail_0")
    val isOpen: Boolean = true,

    @SerializedName("retail_no_white_list_entry_img2")
    val retailBuySaleEntryImg: String = "",

    @SerializedName("distribution_introduce_img")
    val distributionIntroduceImg: String = "https://assets.example/app/image/distribution_introduce_img.webp",
    @SerializedName("retail_0_url")
    val homeTabUrl: String = "https://wx.example/retail-dev/#/pages/index/index",
    @SerializedName("retail_0_strategy_url")
    val strategyUrl: String = "https://wx.example/retail-dev/#/pages/index/strategy",

    @SerializedName("retail_url_new")
    val retailUrlNew: String = "https://wx.example/retail-dev/#/pages/index/index",
    @SerializedName("proxy_url_new")
    val proxylUrlNew: String = "https://wx.example/web-test/#/pages/proxy/index",
    @SerializedName("buy_vip_code_url")
    val buyVipCodeUrl: String = "https://wx.example/web-test/#/pages/vipcode/index",
    @SerializedName("buy_linhgli_url")
    val buyLingilUrl: String = "https://wx.example/web-test/#/pages/tokenstopup/index",
    @SerializedName("linhgli_history_url")
    val lingliHistoryUrl: String = "https://wx.example/web-test/#/pages/tokenstopup/history",

    )
