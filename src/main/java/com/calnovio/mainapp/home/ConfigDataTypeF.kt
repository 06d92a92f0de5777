/*
 * Subclasses TypeFlag with ConfigData, giving a typed token for ConfigData.
 */
package com.calnovio.mainapp.home

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeF : TypeFlag<ConfigData>()
