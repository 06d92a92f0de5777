package com.app.base.socket

/**
 * State shared by the WebSocket connectors. [token] is the token of the current connection (empty
 * once it has been closed), which decides whether a failed connection is retried.
 */
class SocketConfig {
    var isConnected = false

    val token: String
        get() = WebSocketManager.instance?.token ?: ""

    companion object {
        @Volatile
        var instance: SocketConfig? = null
    }
}
