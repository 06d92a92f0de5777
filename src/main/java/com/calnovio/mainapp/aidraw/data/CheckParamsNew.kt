/*
 * Parcelable single key/value pair of strings, both empty by default.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckParamsNew(
    var param_key: String = "",
    var param_value: String = ""
) : Parcelable
