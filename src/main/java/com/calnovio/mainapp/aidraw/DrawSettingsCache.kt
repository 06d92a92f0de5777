/*
 * Empty subclass that captures ConfigData as a generic type token for cache lookups.
 */
package com.calnovio.mainapp.aidraw

import com.android.sdk.cache.TypeReference
import com.calnovio.mainapp.data.model.ConfigData

class DrawSettingsCache : TypeReference<ConfigData>()
