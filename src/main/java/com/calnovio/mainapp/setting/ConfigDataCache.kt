package com.calnovio.mainapp.setting

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

/**
 * ConfigData 的缓存类型标记
 */
class ConfigDataTypeToken : TypeToken<ConfigData>()
