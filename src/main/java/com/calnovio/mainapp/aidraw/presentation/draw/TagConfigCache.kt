/*
 * Type token subclass carrying the ConfigData type for typed cache reads and writes.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class TagConfigCache : CacheTypeToken<ConfigData>()
