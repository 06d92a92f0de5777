/*
 * Holder of a single integer order status, defaulting to 1.
 */
package com.app.base.data.models

data class OrderInfoLingli(
    val status: Int = 1
)
