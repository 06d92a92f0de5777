/*
 * Parcelable pair of a parameter id and an item id, both defaulting to zero.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreconditionData(
    val param_id: Int = 0,
    val item_id: Int = 0,
) : Parcelable
