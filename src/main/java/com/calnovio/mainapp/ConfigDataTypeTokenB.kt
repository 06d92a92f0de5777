/*
 * Subclassing TypeFlag lets .type carry ConfigData when reading common_config.
 */
package com.calnovio.mainapp

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeTokenB : TypeFlag<ConfigData>()
