/*
 * Wraps a parcelable list of class items and an error string, both defaulting to empty.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningListData(
    val class_list: List<ClassItemData> = ArrayList(),
    val error:String = "",
): Parcelable
