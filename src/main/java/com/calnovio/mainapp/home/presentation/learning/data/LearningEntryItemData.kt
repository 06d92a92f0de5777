/*
 * Holds one parcelable banner entry, with its URL, name and tag all defaulting to empty strings.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningEntryItemData(
    val banner_url: String = "",
    val banner_name:String = "",
    val banner_tag: String = "",
):Parcelable
