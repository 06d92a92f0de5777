/*
 * Wraps one page of dialog entries with an error string that defaults to empty, extending
 * NewPagingBase.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationChatListData(
    val items: List<InspirationChatItemData> = emptyList(),
    val error: String = ""
) : NewPagingBase(), Parcelable
