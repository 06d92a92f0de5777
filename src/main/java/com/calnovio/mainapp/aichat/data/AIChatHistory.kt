/*
 * Parcelable record of one chat history entry, with every field mutable and defaulted so it can be
 * built empty and filled later.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * model_id defaults to 1, while the other fields default to empty, zero or false.
 */
@Parcelize
data class AIChatHistory(
    var category: String = "",
    var chat_time: Long = 0L,
    var content: String = "",
    var model_id: Int = 1,
    var model_name: String = "",
    var session_id: String = "",
    var title: String = "",
    var temperature: Float = 0.0f,
    var is_stick: Boolean = false,
) : Parcelable {

}
