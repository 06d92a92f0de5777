/*
 * Parcelable on/off flag with a dialog image; the defaults are enabled and an empty image.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileData(
    val open: Boolean = true,
    val dialog_img: String = ""
) : Parcelable {

}
