/*
 * Paged response holding a list of AI video items and an error string, parcelable for passing
 * between components.
 */
package com.calnovio.mainapp.aivideo.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoListData(
    var items: List<AIVideoItemData> = emptyList(),
    val error: String = ""
):NewPagingBase(),Parcelable {
}
