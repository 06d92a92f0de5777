package com.app.base.ws.connect

import okhttp3.WebSocket
import okio.ByteString

/**
 * What one WebSocket event carries to the callbacks: the socket, whether it has just connected or
 * reconnected, and the text or binary message received (null when the event is not a message).
 */
class WebSocketInfo {
    var mWebSocket: WebSocket? = null
    var mStringMsg: String? = null
    var mByteStringMsg: ByteString? = null
    var isConnect = false
    var isReconnect = false

    /** Clears every field, so the object can describe the next event. */
    fun reset() {
        mWebSocket = null
        mStringMsg = null
        mByteStringMsg = null
        isConnect = false
        isReconnect = false
    }
}
