package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * AI绘画已选图片卡片数据
 */
@Parcelize
data class AIDrawSelectedImgCardData(
    var selectedList: MutableList<AIDrawSelectedImgCardItemData> = mutableListOf()
): Parcelable
