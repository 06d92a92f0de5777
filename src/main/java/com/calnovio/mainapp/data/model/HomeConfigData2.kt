package com.calnovio.mainapp.data.model

/**
 * 首页配置数据
 */
data class HomeConfigData2(
    val retail_config: RetailConfig = RetailConfig()
)
