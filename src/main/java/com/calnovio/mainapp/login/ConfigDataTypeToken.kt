/*
 * Captures the ConfigData type so setUpLayout can read the stored common_config entity.
 */
package com.calnovio.mainapp.login

import com.android.sdk.cache.TypeCapture
import com.calnovio.mainapp.data.model.ConfigData

internal class ConfigDataTypeToken : TypeCapture<ConfigData>()
