/*
 * Parcelable per-word display timing, with one value for the first word and one for each later
 * word.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatStreamConfig(
    val first_show_time_per_word:Int=100,
    val other_show_time_per_word:Int=50,
):Parcelable
