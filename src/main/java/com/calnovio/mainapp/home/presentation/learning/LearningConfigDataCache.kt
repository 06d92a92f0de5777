/*
 * A second ConfigData cache type, with the same empty body as ConfigDataCache.
 */
package com.calnovio.mainapp.home.presentation.learning

import com.android.sdk.cache.CacheTypeFlag
import com.calnovio.mainapp.data.model.ConfigData

class LearningConfigDataCache : CacheTypeFlag<ConfigData>() {
}
