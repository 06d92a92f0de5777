/*
 * Type token that lets stable storage deserialize the cached ConfigData for AIPayInterceptDialog1.
 */
package com.calnovio.mainapp.subscription.dialog

import com.android.sdk.cache.TypeReference
import com.calnovio.mainapp.data.model.ConfigData

class Dialog1ConfigTypeToken : TypeReference<ConfigData>()
