package com.calnovio.mainapp.aichat.presentation.voice

import com.android.sdk.cache.CacheTypeToken
import com.calnovio.mainapp.data.model.ConfigData

// Type token for cached ConfigData
class VoiceConfigDefaultCache : CacheTypeToken<ConfigData>()
