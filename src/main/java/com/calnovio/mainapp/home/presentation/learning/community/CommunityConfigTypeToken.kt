/*
 * Supplies the ConfigData Type used to read the stored config.
 */
package com.calnovio.mainapp.home.presentation.learning.community

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

class CommunityConfigTypeToken : CacheTypeToken<ConfigData>() {}
