/*
 * Type token subclass carrying the DrawAllPromptData type for typed cache reads and writes.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.aidraw.data.DrawAllPromptData

class DrawAllPromptCache : CacheTypeToken<DrawAllPromptData>()
