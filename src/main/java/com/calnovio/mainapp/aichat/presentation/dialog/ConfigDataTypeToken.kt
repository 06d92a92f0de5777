package com.calnovio.mainapp.aichat.presentation.dialog

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

/**
 * 获取 ConfigData 的类型 Type
 */
class ConfigDataTypeToken: TypeFlag<ConfigData>()
