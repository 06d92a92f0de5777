package com.calnovio.mainapp.aidraw.data

/**
 * AI 繪圖列表請求
 */
data class AIDrawHistoryPostRequest(val keyword: String="",val cursor: String,val limit:Int)
