/*
 * Parcelable list of buttons with a per-line count, defaulting to 4 and an empty list.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonsListData(
    var line_show_count: Int = 4,
    var list: MutableList<ButtonData> = mutableListOf()
) : Parcelable
