/*
 * Mutable, parcelable pair of a parameter id and its chosen item id, both zero by default.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectedParams(var paramId: Int = 0, var itemId: Int = 0) : Parcelable
