/*
 * Its type lets DistributionClickListener read common_config as ConfigData.
 */
package com.calnovio.mainapp.setting.distribution

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class StrategyConfigCache : k<ConfigData>()
