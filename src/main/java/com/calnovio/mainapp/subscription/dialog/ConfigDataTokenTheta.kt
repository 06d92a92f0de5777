/*
 * Subclass fixing ConfigData as the TypeToken type argument; RetainDialog loads images with it.
 */
package com.calnovio.mainapp.subscription.dialog

import com.calnovio.mainapp.data.model.ConfigData

class ConfigDataTokenTheta : com.android.sdk.cache.TypeToken<ConfigData>()
