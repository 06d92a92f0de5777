/*
 * Captures ConfigData as a concrete generic type for the cache library.
 */
package com.calnovio.mainapp.aivideo.presentation

import com.android.sdk.cache.GenericType
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : GenericType<ConfigData>()
