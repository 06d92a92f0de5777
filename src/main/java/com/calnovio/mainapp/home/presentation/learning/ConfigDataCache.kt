/*
 * Cache type marker for ConfigData that adds nothing to CacheTypeFlag.
 */
package com.calnovio.mainapp.home.presentation.learning

import com.android.sdk.cache.CacheTypeFlag
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeFlag<ConfigData>() {
}
