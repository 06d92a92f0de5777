package com.app.base.data.api

/**
 * Outcome of a call that returns no payload of its own. The default instance means success;
 * error paths build one with succeed = false and the server's code and message.
 */
data class SimpleResponse(
    var succeed: Boolean = true,
    var errorCode: Int = 0,
    var errorMsg: String = ""
)
