/*
 * Groups recommendations together with an isChat flag that defaults to true.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatRecommendList(
    val recommends: List<AIChatRecommend> = emptyList(),
    val isChat: Boolean = true
)
