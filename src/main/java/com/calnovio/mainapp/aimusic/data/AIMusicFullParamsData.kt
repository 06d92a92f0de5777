/*
 * Mutable Parcelable pair of base_music_id and fast_model, defaulting to an empty string and
 * false.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicFullParamsData(
        var base_music_id: String = "", var fast_model: Boolean = false
) : Parcelable
