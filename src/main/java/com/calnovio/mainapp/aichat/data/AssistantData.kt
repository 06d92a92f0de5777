/*
 * Parcelable assistant entry; each field defaults to an empty string when omitted.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AssistantData(
    val title: String = "",
    val thumbUrl: String = "",
    val assistant: String = ""
) : Parcelable
