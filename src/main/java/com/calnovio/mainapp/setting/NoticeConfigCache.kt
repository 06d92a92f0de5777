/*
 * Subclasses TypeCapture with ConfigData as type argument, adding no members.
 */
package com.calnovio.mainapp.setting

import com.android.sdk.cache.TypeCapture
import com.calnovio.mainapp.data.model.ConfigData

class NoticeConfigCache : TypeCapture<ConfigData>()
