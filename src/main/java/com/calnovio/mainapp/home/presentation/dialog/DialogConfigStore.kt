/*
 * Another CacheTypeToken subclass whose type argument is fixed to ConfigData.
 */
package com.calnovio.mainapp.home.presentation.dialog

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class DialogConfigStore: CacheTypeToken<ConfigData>()
