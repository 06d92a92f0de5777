/*
 * Relays socket events from the worker to an optional callback, to the global text listener and
 * back into the manager.
 */
package com.app.base.socket

import app.logging.Logger
import com.app.base.socket.listener.MessageListenerHolder
import com.app.base.ws.connect.WebSocketInfo

class ConnectCallback internal constructor(private val manager: WebSocketManager, private val callback: WsCallback<WebSocketInfo>?) : WsCallback<WebSocketInfo> {

    override fun onMessage(data: WebSocketInfo) {
        Logger.log("this==onMessage==" + data.mStringMsg)
        callback?.onMessage(data)

        data.mStringMsg?.let {
            MessageListenerHolder.listener?.onMessage(it)

        }

    }

    override fun onSuccess(data: WebSocketInfo) {
        // Only a success that carries no string or byte payload and is flagged as connect or
        // reconnect counts as the open. It restarts the heartbeat, which first disposes any
        // earlier timer.
        if ((data.isConnect || data.isReconnect) && data.mStringMsg == null && data.mByteStringMsg == null) {
            //第一次回调
            callback?.onSuccess(data)
            manager.startHeartBeat(manager.url)

            Logger.log("ws connect 初次连接成功")

        }
    }

    override fun onError(code: Int, error: String) {
        Logger.log("ws connect失败:$error")
        callback?.onError(code, error)
    }
}
