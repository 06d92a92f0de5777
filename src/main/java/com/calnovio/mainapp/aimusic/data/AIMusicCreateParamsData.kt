/*
 * Bundles the settings for one music creation request as a Parcelable.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The defaults describe a "simple" mode request with empty text fields, both flags false and
 * continue_at at 0.
 */
@Parcelize
data class AIMusicCreateParamsData(
    var mode: String = "simple",
    var lyric: String = "",
    var desc: String = "",
    var style: String = "",
    var fast_model: Boolean = false,
    var style_original: String = "",
    var make_instrumental: Boolean = false,
    var base_music_id: String = "",
    var continue_at: Float = 0.0f,
) : Parcelable
