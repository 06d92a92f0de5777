/*
 * Carries one generated music track's URLs, lyric, status and error fields as a Parcelable.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only error and errorCode are read-only, and create_type defaults to 1.
 */
@Parcelize
data class AIMusicCreateData(
    var music_id: String = "",
    var title: String = "",
    var cover_url: String = "",
    var mp3_url: String = "",
    var mp4_url: String = "",
    var lyric: String = "",
    var status: Int = 0,
    var created_at: Long = 0,
    var create_type: Int = 1,
    val error: String = "",
    val errorCode: Int = 0
): Parcelable
