/*
 * Holds a mutable count and a time, both zero by default, and is Parcelable.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShowCount(
    var count: Int = 0,
    var time:Long = 0
): Parcelable
