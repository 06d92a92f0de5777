/*
 * A subclass of k typed to ConfigData; callers pass its type to getEntity.
 */
package com.calnovio.mainapp.setting.dialog

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : k<ConfigData>()
