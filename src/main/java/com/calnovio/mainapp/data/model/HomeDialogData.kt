/*
 * Carries a home dialog payload: an open flag plus two lists of dialog items.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * SerializedName binds the snake_case JSON keys, and the defaults give false and empty lists.
 */
@Parcelize
data class HomeDialogData(
    val open: Boolean = false,
    @SerializedName("home_dialog_list")
    val homeDialogList: List<HomeDialogItemData> = listOf(),
    @SerializedName("home_dialog_list2")
    val homeDialogList2: List<HomeDialogItemData> = listOf()
) : Parcelable
