/*
 * Declares a TypeHolder subtype for ConfigData that adds no members.
 */
package com.calnovio.mainapp.home.presentation.home

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.data.model.ConfigData

class HomeConfigDataCache : TypeHolder<ConfigData>()
