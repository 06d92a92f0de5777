/*
 * Carries one page of AI music items, with paging fields inherited from NewPagingBase and an error
 * string.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicListData(
    var items:List<AIMusicItemData> = emptyList(),
    val error:String = ""
): NewPagingBase(), Parcelable
