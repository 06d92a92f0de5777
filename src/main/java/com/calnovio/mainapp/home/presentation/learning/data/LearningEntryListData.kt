/*
 * Carries a parcelable list of banner entries and an error string, both empty by default.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningEntryListData(
    val items: List<LearningEntryItemData> = ArrayList<LearningEntryItemData>(),
    val error:String = "",
):Parcelable
