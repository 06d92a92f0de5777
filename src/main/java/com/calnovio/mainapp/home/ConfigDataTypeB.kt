/*
 * TypeFlag subclass bound to ConfigData, usable as a ConfigData type token.
 */
package com.calnovio.mainapp.home

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeB : TypeFlag<ConfigData>()
