/*
 * Subclasses GenericType with ConfigData so that the ConfigData type can be captured as a token.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import com.android.sdk.cache.GenericType
import com.calnovio.mainapp.data.model.ConfigData

internal class ConfigDataCache : GenericType<ConfigData>()
