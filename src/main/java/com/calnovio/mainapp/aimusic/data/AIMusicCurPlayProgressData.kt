/*
 * Holds a playback position and total duration as a Parcelable, both defaulting to 0.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicCurPlayProgressData(
    var progress: Long = 0,
    var duration: Long = 0
) : Parcelable
