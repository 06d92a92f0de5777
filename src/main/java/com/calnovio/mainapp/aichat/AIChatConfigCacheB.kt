package com.calnovio.mainapp.aichat

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

/**
 * ConfigData的类型标记
 * */
class AIChatConfigCacheB:CacheTypeToken<ConfigData>(){

}
