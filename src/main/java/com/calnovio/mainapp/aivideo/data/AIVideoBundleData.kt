/*
 * Parcelable argument holding one isImgToVideo flag, which defaults to false.
 */
package com.calnovio.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoBundleData(
    var isImgToVideo : Boolean = false
): Parcelable
