/*
 * Concrete CacheTypeToken subclass that binds its type argument to ConfigData.
 */
package com.calnovio.mainapp.home.presentation.dialog

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class DialogConfigCache: CacheTypeToken<ConfigData>()
