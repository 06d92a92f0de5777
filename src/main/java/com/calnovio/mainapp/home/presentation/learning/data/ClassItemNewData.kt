/*
 * Parcelable data holder for one course entry, with a nested CompanyWxData. It is the response
 * model of learningClassInfo. Every property has a default, so it can be built with no arguments.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClassItemNewData(
    val id: Int = 0,
    val course_id: String = "",
    val course_name: String = "",
    val course_cover: String = "",
    var course_detail: List<String> = emptyList(),
    val course_type: String = "",
    val course_tag: String = "",
    val original_amount: Int = 0,
    val amount: Int = 0,
    val class_cover: String = "",
    val class_url: String = "",
    val class_duration: Long = 0,
    val company_wx: String = "",
    val company_wxs: CompanyWxData = CompanyWxData(),
    val is_buy: Boolean = true,
    val error: String = "",
) : Parcelable
