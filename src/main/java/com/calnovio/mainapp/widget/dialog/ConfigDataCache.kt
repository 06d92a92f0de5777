/*
 * Empty TypeToken subclass that keeps the generic ConfigData type at runtime.
 */
package com.calnovio.mainapp.widget.dialog

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : TypeToken<ConfigData>()
