/*
 * Subclass of TypeHolder fixed to ConfigData, separate from PriceConfigCache.
 */
package com.calnovio.mainapp.subscription

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.data.model.ConfigData

class PlanConfigCache:TypeHolder<ConfigData>()
