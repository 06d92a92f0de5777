/*
 * Type token for reading ConfigData in file-model lookups.
 */
package com.calnovio.mainapp.aichat.presentation.edit

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.data.model.ConfigData

class FileModelConfigType : TypeHolder<ConfigData>()
