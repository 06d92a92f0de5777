/*
 * Parcelable holder of one mutable balance, defaulting to zero.
 */
package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntegralData (
    var balance: Int = 0
): Parcelable
