package com.app.base.data.api

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A gallery item given by address: the full media, its thumbnail, and its kind (0 is a video,
 * which the gallery saves as .mp4; any other value is an image).
 */
@Parcelize
data class MixMedia(
    val uri: Uri,
    val thumbUri: Uri,
    val type: Int
) : Parcelable
