/*
 * A TypeFlag subclass whose type is handed to storage lookups that read cached ConfigData.
 */
package com.calnovio.mainapp.home.presentation.learning.dialog

import com.android.sdk.cache.TypeFlag
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : TypeFlag<ConfigData>()
