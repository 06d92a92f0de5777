/*
 * Parcelable payload carrying limit, prompt and seq, plus optional TemplateData, a content-type
 * string and URLs, both empty by default.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSendData(
    val limit: Int,
    val prompt: String,
    val seq: Int,
    var template: TemplateData? = null,
    var content_type: String = "",
    var urls: List<String> = emptyList()
): Parcelable
