package com.calnovio.mainapp.aichat.data

import com.calnovio.mainapp.data.model.CardData

/**
 * 默认指导的卡片.
 */
data class AIChatDefaultGuide(
    val items: List<CardData> = emptyList()
)
