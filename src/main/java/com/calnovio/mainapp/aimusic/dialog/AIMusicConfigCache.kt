/*
 * Fixes ConfigData as the TypeToken argument, kept in this class's generic superclass signature.
 */
package com.calnovio.mainapp.aimusic.dialog

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class AIMusicConfigCache : TypeToken<ConfigData>()
