/*
 * Declares a concrete TypeToken subclass whose type argument is ConfigData.
 */
package com.calnovio.mainapp.aichat.presentation

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCacheFive : TypeToken<ConfigData>()
