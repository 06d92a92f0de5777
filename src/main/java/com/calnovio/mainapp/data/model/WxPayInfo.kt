package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Payment parameters of an order (aimoss/order/pay, retail/order/pay): the WeChat Pay request
 * fields, or for Alipay the order string in noncestr; outTradeNo is the merchant order number.
 */
data class WxPayInfo(
    @SerializedName("appid")
    val appId: String = "",
    @SerializedName("partnerid")
    val partnerId: String = "",
    @SerializedName("prepayid")
    val prepayId: String = "",
    @SerializedName("package")
    val packageVal: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    val sign: String = "",
    @SerializedName("out_trade_no")
    val outTradeNo: String = "",
)
