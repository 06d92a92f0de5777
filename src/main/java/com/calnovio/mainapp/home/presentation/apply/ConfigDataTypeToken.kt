/*
 * Subclassing TypeToken keeps ConfigData as the type argument used to read stored config.
 */
package com.calnovio.mainapp.home.presentation.apply

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTypeToken : TypeToken<ConfigData>()
