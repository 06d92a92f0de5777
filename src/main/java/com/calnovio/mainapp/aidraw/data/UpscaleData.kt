/*
 * Parcelable flag named sync_square that is false unless set and fixed after construction.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpscaleData(val sync_square: Boolean = false) : Parcelable
