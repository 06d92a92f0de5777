/*
 * Holds user id, name and image strings, each empty by default, and is parcelable through
 * @Parcelize.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationUserInfo(
    val user_id: String = "",
    val user_name: String = "",
    val user_img: String = ""
) : Parcelable
