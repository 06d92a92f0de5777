/*
 * Parcelable holder of an integer key list and an InputParams list, both empty by default.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckParams(
    var param_key: List<Int> = emptyList(),
    var param_value: List<InputParams> = emptyList()
) : Parcelable
