package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import com.android.sdk.cache.TypeReference
import com.calnovio.mainapp.data.model.ConfigData

/** Captures the ConfigData type for the cache. */
class CreatorConfigCache : TypeReference<ConfigData>()
