/*
 * Captures ConfigData as a GenericType token, used to read the stored common_config entry.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import com.android.sdk.cache.GenericType
import com.calnovio.mainapp.data.model.ConfigData

internal class ConfigDataTypeToken : GenericType<ConfigData>()
