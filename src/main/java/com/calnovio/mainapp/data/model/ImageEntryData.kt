/*
 * Describes an image entry with a type code, title, description and optional image config.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key img_config fills data, which stays null when that key is absent.
 */
@Parcelize
data class ImageEntryData(
    val ty: Int = 1000,
    val title: String = "",
    val desc: String = "",
    @SerializedName("img_config")
    val data: ImgConfig? = null
) : Parcelable
