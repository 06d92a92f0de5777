package com.app.base.ws.cache

import com.app.base.ws.connect.WebSocketInfo

/**
 * One reusable [WebSocketInfo] per WebSocket URL. [get] hands out the URL's object cleared, so
 * each event is described from scratch without allocating a new object per message.
 */
class WebSocketInfoCache {
    private val infos = HashMap<String, WebSocketInfo>(16)

    @Synchronized
    operator fun get(url: String?): WebSocketInfo {
        val key = url ?: ""
        val info = infos.getOrPut(key) { WebSocketInfo() }
        info.reset()
        return info
    }
}
