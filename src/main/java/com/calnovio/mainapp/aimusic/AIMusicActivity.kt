package com.calnovio.mainapp.aimusic

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class AIMusicActivity {
    /**
     * Fixes the type argument of k to ConfigData.
     */
    class ConfigDataCache : k<ConfigData>()
}
