package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 热词标签数据类
 */
@Parcelize
data class PromptTagData(
    var btnData: ButtonData,
    var isAdd: Boolean = false,
    var allPromptTagCount : Int = 0,
    var startIndex : Int = 0,
    var endIndex : Int = 0
) : Parcelable
