/*
 * Parcelable value holder; open defaults to true and dialog_img to empty.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIGCData(
    val open: Boolean = true,
    val dialog_img : String = ""
): Parcelable
