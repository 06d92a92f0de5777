/*
 * @Parcelize generates the Parcelable code, letting these three strings travel in Android Bundles
 * or Intents.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EntryData(
    val type: String = "",
    val img_url: String = "",
    val text: String = ""
) : Parcelable
