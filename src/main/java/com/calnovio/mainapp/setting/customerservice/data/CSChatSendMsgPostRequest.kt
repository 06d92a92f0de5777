package com.calnovio.mainapp.setting.customerservice.data

/**
 * 发送客服消息
 */
data class CSChatSendMsgPostRequest(
    val content: String,
    val msg_type: String,
)
