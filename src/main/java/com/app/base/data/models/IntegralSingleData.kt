/*
 * Parcelable holder of a read-only integral_balance count, defaulting to zero.
 */
package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntegralSingleData (
    val integral_balance: Int = 0
): Parcelable
