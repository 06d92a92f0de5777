/*
 * Parcelable image-and-title item; Gson reads img_url into imgUrl, and absent keys keep empty
 * defaults.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DescList(
    @SerializedName("img_url")
    val imgUrl: String = "",
    val title: String = ""
) : Parcelable
