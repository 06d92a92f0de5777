/*
 * Holds one AI chat recommendation, a title and content, both defaulting to empty.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatRecommend(
    val content: String = "",
    val title: String = ""
)
