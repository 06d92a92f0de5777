/*
 * Fixes TypeHolder to ConfigData; AIVideoShareDialog uses its getType() to read the common_config
 * entry.
 */
package com.calnovio.mainapp.aivideo.dialog

import com.calnovio.mainapp.data.model.ConfigData

class AIVideoShareConfigCache : com.android.sdk.cache.TypeHolder<ConfigData>()
