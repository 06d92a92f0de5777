/*
 * Declares a subclass of k typed to ConfigData, adding no members.
 */
package com.calnovio.mainapp.aichat.presentation

import com.android.sdk.cache.k
import com.calnovio.mainapp.data.model.ConfigData

class ChatConfigCacheFirst : k<ConfigData>()
