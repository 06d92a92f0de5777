/*
 * Holds one dialog entry: its image, jump type and jump URL strings.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isSelected is the only mutable field and starts as true.
 */
@Parcelize
data class HomeDialogItemData(
    val main_img: String = "",
    val jump_type: String = "",
    val jump_url: String = "",
    var isSelected: Boolean = true,
) : Parcelable
