/*
 * Pairs a list of study courses with a single entry group and an error string; the group defaults
 * to ClassEntryGroupData().
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningListNewData(
    val study_course: List<ClassItemNewData> = ArrayList(),
    val group: ClassEntryGroupData = ClassEntryGroupData(),
    val error:String = "",
):Parcelable
