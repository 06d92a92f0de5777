/*
 * ConfigData type token; its type feeds storage getEntity reads of common_config.
 */
package com.calnovio.mainapp.home

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeE : TypeFlag<ConfigData>()
