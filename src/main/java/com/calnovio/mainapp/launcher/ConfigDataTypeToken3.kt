/*
 * Type token for ConfigData, which NewGuideActivity6 uses to read common_config.
 */
package com.calnovio.mainapp.launcher

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeToken3 : CacheTypeToken<ConfigData>()
