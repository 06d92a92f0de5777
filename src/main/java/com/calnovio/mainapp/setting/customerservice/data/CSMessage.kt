package com.calnovio.mainapp.setting.customerservice.data

/**
 * One customer-service chat message.
 * type: 1 is a text message (the only kind the chat list shows).
 * u: who sent it; 2 is the user, anything else is the service side.
 * ct: creation time, sent back as latest_msg_ct when polling.
 * status: server state of the message; sendState is local (0 sending, 1 sent, 2 failed).
 */
data class CSMessage(
    var type: Int = 1,
    var txt: String = "",
    var u: Int = 2,
    var ct: Long = 0L,
    var status: Int = 0,
    var sendState: Int = 0,
)
