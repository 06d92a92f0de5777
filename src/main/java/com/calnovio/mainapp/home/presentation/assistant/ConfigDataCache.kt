/*
 * Subclass that fixes ConfigData as the generic type carried by TypeToken.
 */
package com.calnovio.mainapp.home.presentation.assistant

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : TypeToken<ConfigData>()
