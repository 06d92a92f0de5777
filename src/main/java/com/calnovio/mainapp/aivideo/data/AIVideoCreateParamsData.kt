/*
 * Parcelable holder of video creation options. Empty strings and false defaults let callers set
 * only the fields they need.
 */
package com.calnovio.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoCreateParamsData(
    var prompt:String = "",
    var expand_prompt:Boolean = false,
    var loop:Boolean = false,
    var image_url:String = "",
    var image_end_url:String = "",
    var fast_model:Boolean = false,
    var base_video_id:String = ""
) : Parcelable
