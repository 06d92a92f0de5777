/*
 * Declares an empty subclass of k, parameterized with nullable ConfigData.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.data.model.ConfigData

class VipConfigTypeToken : com.android.sdk.cache.k<ConfigData?>()
