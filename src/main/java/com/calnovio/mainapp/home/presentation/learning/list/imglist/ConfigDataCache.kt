/*
 * Type token that lets the cache store and read ConfigData values with their generic type.
 */
package com.calnovio.mainapp.home.presentation.learning.list.imglist

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
