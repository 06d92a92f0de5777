package com.android.sdk.social.wechat

/**
 * A WeChat payment as the server signs it: [out] is the app's own order number.
 */
data class PayInfo(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    val out: String? = null
)
