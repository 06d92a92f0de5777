/*
 * Pairs a tag key with its display value, defaulting to the key "all".
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreatorTag(
    val k: String = "all",
    val v: String = "全部"
): Parcelable
