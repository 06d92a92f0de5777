/*
 * Groups image links, buttons, text, descriptions and an intermediate result into one parcelable
 * value; every field has a default, and text may be null.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentData(
    var urls: List<ImgUrlData> = listOf(),
    var buttons: List<ButtonsListData> = listOf(),
    var text: String? = "",
    var descs: List<DescData> = listOf(),
    var intermediate_result: IntermediateResultData = IntermediateResultData(),
) : Parcelable
