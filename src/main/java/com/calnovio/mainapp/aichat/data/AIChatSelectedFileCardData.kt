/*
 * Parcelable wrapper so the selected file card list can pass through Bundles.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSelectedFileCardData(
    var selectedList: List<AIChatSelectedFileCardItemData> = ArrayList()
) : Parcelable
