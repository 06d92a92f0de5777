/*
 * Type token for reading cached ConfigData from stable storage.
 */
package com.calnovio.mainapp.aichat.presentation.edit

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.data.model.ConfigData

class ModelConfigType : TypeHolder<ConfigData>()
