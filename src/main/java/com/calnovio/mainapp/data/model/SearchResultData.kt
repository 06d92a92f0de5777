package com.calnovio.mainapp.data.model

/**
 * 搜索结果响应结构
 */
data class SearchResultData(
    val items: List<CardData> = emptyList()
)
