/*
 * Gives k a named subclass fixed to AIDrawParamsNewData, adding no members.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewData

class AIDrawParamsCache : com.android.sdk.cache.k<AIDrawParamsNewData>()
