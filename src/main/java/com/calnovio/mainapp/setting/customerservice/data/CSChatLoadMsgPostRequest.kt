package com.calnovio.mainapp.setting.customerservice.data

/**
 * 加载客服消息
 * comparsion: 0 loads a page going back from cursor, 1 loads the messages newer than latest_msg_ct.
 */
data class CSChatLoadMsgPostRequest(
    val comparsion: Int,
    val cursor: String,
    val latest_msg_ct: Long,
    val limit: Int,
)
