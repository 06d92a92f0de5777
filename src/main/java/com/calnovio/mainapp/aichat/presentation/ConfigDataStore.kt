/*
 * Names a second k subclass for nullable ConfigData, separate from ConfigDataCache.
 */
package com.calnovio.mainapp.aichat.presentation

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataStore : k<ConfigData?>()
