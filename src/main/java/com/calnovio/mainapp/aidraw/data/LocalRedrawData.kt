/*
 * Parcelable record tying a button to the position of its tab and to the drawing info of that
 * submission. None of its fields has a default.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocalRedrawData (
    /**
     * 哪一个btn
     */
    var btnData: ButtonData,
    /**
     * 对应选项卡的位置
     */
    var btnParentPos: Int,
    /**
     * 本次提交创建item的数据绘图信息
     */
    var itemDrawMessage: DrawMessage
): Parcelable
