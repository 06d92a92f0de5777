/*
 * Mutable parcelable pair of an audio URL and boolean flag, both defaulted.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicUploadParamsData(var audio_url: String = "", var fast_model: Boolean = false): Parcelable
