/*
 * A Parcelable pair of an open flag and a dialog image string.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BookData(val open: Boolean = false, val dialog_img:String = ""): Parcelable
