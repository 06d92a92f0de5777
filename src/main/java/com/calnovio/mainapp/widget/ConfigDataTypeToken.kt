/*
 * Supplies the generic ConfigData type for reading cached configuration.
 */
package com.calnovio.mainapp.widget

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeToken : TypeToken<ConfigData>()
