/*
 * Binds a cache type token to ConfigData so the cache can store lingli configuration.
 */
package com.calnovio.mainapp.setting.lingli

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class LingliConfigCache : CacheTypeToken<ConfigData>() {

}
