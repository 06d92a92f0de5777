/*
 * A second cache type token that captures the ConfigData generic type.
 */
package com.calnovio.mainapp.launcher

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeToken2 : CacheTypeToken<ConfigData>()
