/*
 * Pairs two description strings, both defaulting to empty, as one parcelable value.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DescData(
    var desc_en: String = "",
    var desc_cn: String = "",
) : Parcelable
