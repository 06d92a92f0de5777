package com.talmevo.jsbridge

/**
 * 原生调用 H5 后，H5 的应答
 */
interface ResponseCallback {
    fun onResponse(data: String?)
}
