package com.calnovio.mainapp.data.model

// 聊天类型(模板)
data class ChatCat(
    val ty: Int = 0,
    val name: String = "",
    val prompt: String = "",
    val content: String = "",
    val thumb_url: String = "",
)
