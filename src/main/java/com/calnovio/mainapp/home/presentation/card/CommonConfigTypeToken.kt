/*
 * Subclasses CacheTypeToken with ConfigData as its type argument and adds no members.
 */
package com.calnovio.mainapp.home.presentation.card

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class CommonConfigTypeToken : CacheTypeToken<ConfigData>()
