/*
 * Request body for sendMusicStream: streamType picks the endpoint, and for AI lyrics only aiLyric
 * is sent as JSON.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicRandomParamsData(
    var streamType:Int = AI_MUSIC_RANDOM_LYRIC,
    var lyric:String = "",
    var aiLyric: AIMusicAILyricParamsData = AIMusicAILyricParamsData(),
):Parcelable
