/*
 * Subclasses CacheTypeToken with ConfigData as its fixed type argument.
 */
package com.calnovio.mainapp.home.presentation.dialog

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class DialogConfigRepository: CacheTypeToken<ConfigData>()
