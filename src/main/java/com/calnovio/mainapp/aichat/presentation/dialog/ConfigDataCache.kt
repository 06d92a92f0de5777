package com.calnovio.mainapp.aichat.presentation.dialog

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

/**
 * 保留 ConfigData 的泛型类型信息
 */
class ConfigDataCache: TypeFlag<ConfigData>()
