package com.calnovio.mainapp.data.model

/**
 * @param introduce_type 引导卡片类型
 * */
data class NewGuideIntroduceConfig(
    val introduce_type:String = "",
    val title:String = "",
    val question:String = "",
    val url:String = ""
)
