/*
 * Captures the ConfigData type for reading the cached config in the thinking-model branch.
 */
package com.calnovio.mainapp.aichat.presentation.newchat

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ConfigData

class ChatThinkConfigType :TypeToken<ConfigData>()
