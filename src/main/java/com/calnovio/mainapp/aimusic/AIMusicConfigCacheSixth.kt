/*
 * Declares a ConfigData cache type that subclasses k with no added members.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.data.model.ConfigData

class AIMusicConfigCacheSixth : com.android.sdk.cache.k<ConfigData>()
