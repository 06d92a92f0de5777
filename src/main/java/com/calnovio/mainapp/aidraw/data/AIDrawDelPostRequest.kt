package com.calnovio.mainapp.aidraw.data

/**
 * 【删除会话】的请求体
 */
data class AIDrawDelPostRequest(
    val session_id: String)
