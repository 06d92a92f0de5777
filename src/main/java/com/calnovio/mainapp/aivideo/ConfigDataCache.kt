/*
 * Empty TypeHolder whose type lets storage return entries as ConfigData.
 */
package com.calnovio.mainapp.aivideo

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : TypeHolder<ConfigData>()
