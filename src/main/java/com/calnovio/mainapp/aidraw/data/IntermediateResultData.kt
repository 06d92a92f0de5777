/*
 * Parcelable holder for a seed string, which defaults to empty.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntermediateResultData(
    var seed: String=""
) : Parcelable
