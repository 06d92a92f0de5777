package com.app.base.ws.data

import com.google.gson.Gson
import java.util.UUID

/**
 * The heartbeat the client sends over the WebSocket: a "sys"/"heartbeat" header with a fresh
 * sequence id and an empty body, in the {head, body} envelope the server's pushes use.
 */
fun hearBeatRequestMsg(): String {
    val head = WebSocketHeadMsgData(
        service = "sys",
        interface_type = "heartbeat",
        seq_id = UUID.randomUUID().toString()
    )
    return Gson().toJson(mapOf("head" to head, "body" to ""))
}
