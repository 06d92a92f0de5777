package com.calnovio.mainapp.aimusic.card

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

/**
 * ConfigData 的缓存类型标记
 */
class AIMusicExtendConfigCache : TypeFlag<ConfigData>()
