package com.calnovio.mainapp.aichat.data

/**
 * 主动停止传输
 * "aimoss/chat/cancel"
 */
data class AIChatCancelPostRequest(val session_id: String){

}
