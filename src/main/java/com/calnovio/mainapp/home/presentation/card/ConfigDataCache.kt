/*
 * Fixes TypeReference's generic argument to ConfigData as a concrete reusable class.
 */
package com.calnovio.mainapp.home.presentation.card

import com.android.sdk.cache.TypeReference
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : TypeReference<ConfigData>()
