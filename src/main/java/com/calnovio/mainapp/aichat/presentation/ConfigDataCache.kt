/*
 * Gives k<ConfigData?> its own named type for nullable config data.
 */
package com.calnovio.mainapp.aichat.presentation

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : k<ConfigData?>()
