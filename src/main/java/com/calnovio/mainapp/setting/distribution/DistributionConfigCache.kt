/*
 * A subclass of k typed to ConfigData, whose type getEntity calls can take.
 */
package com.calnovio.mainapp.setting.distribution

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class DistributionConfigCache : k<ConfigData>()
