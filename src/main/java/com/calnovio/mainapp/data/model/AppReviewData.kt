/*
 * Parcelable holder; unlike AIGCData, open defaults to false here.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppReviewData(
    val open: Boolean = false,
    val dialog_img: String = ""
) : Parcelable
