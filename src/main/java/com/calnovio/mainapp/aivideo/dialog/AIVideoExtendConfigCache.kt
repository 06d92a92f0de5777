/*
 * Fixes TypeHolder's type argument to ConfigData in a concrete subclass.
 */
package com.calnovio.mainapp.aivideo.dialog

import com.calnovio.mainapp.data.model.ConfigData

class AIVideoExtendConfigCache : com.android.sdk.cache.TypeHolder<ConfigData>()
