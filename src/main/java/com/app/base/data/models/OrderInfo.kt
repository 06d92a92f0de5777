/*
 * Order state from the trade_state key, plus nullable, replaceable subscriptions.
 */
package com.app.base.data.models

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("trade_state")
    val tradeState: String = "",
    var subscriptions: Subscriptions? = null
)
