package com.android.sdk.social.common

/**
 * What came back from a round trip with an outside app (WeChat, Alipay): pay, share or login.
 * [result] carries the payload, e.g. the WeChat auth code or the order number that was paid.
 */
open class PayChannelResult<T>(
    val status: Int,
    val result: T? = null,
    val message: String = ""
) {
    fun isSuccess(): Boolean = status == STATUS_SUCCESS

    fun isFailed(): Boolean = status == STATUS_FAILED

    fun isCancelled(): Boolean = status == STATUS_CANCELLED

    fun hasData(): Boolean = result != null

    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_FAILED = 1
        const val STATUS_CANCELLED = 2
    }
}

/** The result of a payment; its payload is the order number. */
typealias PayResult = PayChannelResult<String>
