/*
 * Parcelable holder for one chosen file's Uri, an Int type defaulting to 1, a URL string and a
 * failure flag.
 */
package com.calnovio.mainapp.aichat.data

import android.net.Uri
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSelectedFileCardItemData(
    var fileUri: Uri,
    var type: Int = 1,
    var fileUrl: String = "",
    var isUploadFail: Boolean = false
): Parcelable
