/*
 * Declares a TypeHolder subtype for HomeDataNew that adds no members.
 */
package com.calnovio.mainapp.home.presentation.home

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.home.data.HomeDataNew

class HomeDataCache : TypeHolder<HomeDataNew>()
