/*
 * Holds text and image limits with their labels, plus size options, in a form Android can pass
 * through a Parcel.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImgConfig(
    val word_limit:Int=1000,
    val word_limit_title: String,
    val word_limit_placeholder: String,
    val assistant: List<String>,
    val img_limit: Int,
    val img_title: String,
    val img_placeholder: String,
    val size_title: String,
    val sizes: List<String>
):Parcelable
