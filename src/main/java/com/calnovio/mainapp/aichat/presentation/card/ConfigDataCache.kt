package com.calnovio.mainapp.aichat.presentation.card

import com.android.sdk.cache.CacheType
import com.calnovio.mainapp.data.model.ConfigData

/**
 * ConfigData cache type whose behaviour comes entirely from CacheType.
 */
class ConfigDataCache : CacheType<ConfigData>()
