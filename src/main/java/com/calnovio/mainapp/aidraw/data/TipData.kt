/*
 * Parcelable holder for the content text of a single tip.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipData(val content: String = "") : Parcelable
