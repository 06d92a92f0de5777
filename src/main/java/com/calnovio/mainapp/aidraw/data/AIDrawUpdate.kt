package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 渐变推送
 */
@Parcelize
data class AIDrawUpdate(
    val history: AIDrawHistory = AIDrawHistory(),
    val type: Int = 0
)  : Parcelable
