package com.calnovio.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewData

/**
 * Typed cache token for AIDrawParamsNewData.
 */
class AIDrawParamsCache : CacheTypeToken<AIDrawParamsNewData>()
