/*
 * Declares a member-free subclass of k bound to ConfigData.
 */
package com.calnovio.mainapp.aivideo.presentation

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class VideoConfigCacheTertiary : k<ConfigData>()
