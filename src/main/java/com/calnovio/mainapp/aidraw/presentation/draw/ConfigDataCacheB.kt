/*
 * Declares another ConfigData-typed subclass of k with an empty body.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCacheB : com.android.sdk.cache.k<ConfigData>()
