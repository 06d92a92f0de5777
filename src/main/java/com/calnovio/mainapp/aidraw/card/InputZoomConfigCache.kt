/*
 * Type token passed to stable storage so the "common_config" entry is read back as ConfigData.
 */
package com.calnovio.mainapp.aidraw.card

import com.android.sdk.cache.TypeReference
import com.calnovio.mainapp.data.model.ConfigData

class InputZoomConfigCache : TypeReference<ConfigData>()
