package com.calnovio.mainapp.utils

import com.calnovio.mainapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

/**
 * Type of the cached common config ("common_config").
 */
class ConfigDataTypeToken : TypeToken<ConfigData>()
