/*
 * Subclasses the cache library's GenericType with ConfigData as its type argument.
 */
package com.calnovio.mainapp.home

import com.android.sdk.cache.GenericType
import com.calnovio.mainapp.data.model.ConfigData

class ConfigCache2 : GenericType<ConfigData>()
