package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.data.model.ConfigData

/** 读取缓存 ConfigData 时使用的类型标记 */
class ConfigDataTypeToken4 : com.android.sdk.cache.k<ConfigData>()
