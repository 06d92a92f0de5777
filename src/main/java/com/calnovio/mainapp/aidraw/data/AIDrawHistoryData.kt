package com.calnovio.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

/**
 * AI 繪圖列表
 */
data class AIDrawHistoryData(
    val items: MutableList<AIDrawHistory> = mutableListOf()
) : PagingBase()
