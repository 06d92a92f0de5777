/*
 * Parcelable pair of a model id and a prompt, defaulting to 0 and empty.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicAILyricParamsData(
    var model_id: Int = 0,
    var prompt: String = ""
) : Parcelable
