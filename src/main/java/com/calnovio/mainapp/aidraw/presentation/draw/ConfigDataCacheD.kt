/*
 * Declares one more empty subclass of k typed to ConfigData.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCacheD : com.android.sdk.cache.k<ConfigData>()
