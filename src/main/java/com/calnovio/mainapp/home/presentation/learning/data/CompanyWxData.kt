/*
 * Groups three CompanyWxItemData entries, default, coupon and swiper, each an empty item when not
 * given.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyWxData(
    val default: CompanyWxItemData = CompanyWxItemData(),
    val coupon: CompanyWxItemData = CompanyWxItemData(),
    val swiper: CompanyWxItemData = CompanyWxItemData(),
) : Parcelable
