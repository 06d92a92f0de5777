/*
 * Parcelable button model in which every property has a default, so ButtonData() builds an empty
 * button.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonData(
    var button_key: String = "",
    var button_value: String = "",//实际值
    var button_name: String = "",//显示值
    var button_icon: String
= "",
    var clicked: Boolean = false,
    var btnParentTag: String = "",//属于那个标签
    var btnState: Int = 1,
    var allCount: Int = 0,
    var from: Int = 0,//标明来源
) : Parcelable
