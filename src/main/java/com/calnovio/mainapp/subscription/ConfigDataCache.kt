/*
 * Subclassing TypeToken captures ConfigData as the type for cache reads.
 */
package com.calnovio.mainapp.subscription

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : TypeToken<ConfigData>()
