/*
 * Subclasses TypeCapture with ConfigData as its type argument.
 */
package com.calnovio.mainapp.subscription.card

import com.android.sdk.cache.TypeCapture
import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataCache1 : TypeCapture<ConfigData>()
