/*
 * Bundles class entry groups and study courses with an error string; @Parcelize generates the
 * parcel code for all three.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningHomeData(
    val groups: List<ClassEntryGroupData> = ArrayList(),
    val study_course: List<ClassItemNewData> = ArrayList(),
    val error:String = "",
):Parcelable
