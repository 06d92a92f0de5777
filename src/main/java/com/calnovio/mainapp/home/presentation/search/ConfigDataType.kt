/*
 * Gives storage the type token for reading cached ConfigData, as SearchFragment does for
 * "common_config".
 */
package com.calnovio.mainapp.home.presentation.search

import com.android.sdk.cache.CacheType
import com.calnovio.mainapp.data.model.ConfigData

internal class ConfigDataType : CacheType<ConfigData>()
