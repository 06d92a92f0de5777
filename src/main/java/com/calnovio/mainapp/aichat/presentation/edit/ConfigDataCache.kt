/*
 * Gives the generic base class, parameterized with ConfigData, a concrete named subclass.
 */
package com.calnovio.mainapp.aichat.presentation.edit

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache : k<ConfigData>()
