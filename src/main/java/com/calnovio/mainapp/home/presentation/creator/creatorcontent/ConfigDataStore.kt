/*
 * Subclasses TypeReference with ConfigData, keeping that type argument in its generic superclass,
 * as ConfigDataCache does.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import com.android.sdk.cache.TypeReference
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataStore : TypeReference<ConfigData>()
