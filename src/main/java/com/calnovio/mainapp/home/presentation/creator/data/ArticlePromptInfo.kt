package com.calnovio.mainapp.home.presentation.creator.data

import android.os.Parcelable
import com.calnovio.mainapp.aichat.data.ItemsData
import kotlinx.android.parcel.Parcelize

/**
 * What an article is generated from: the creation card (ty, title) and the filled-in form rows.
 */
@Parcelize
data class ArticlePromptInfo(
    val ty: Int = 0,
    val title: String = "",
    val template: List<ItemsData> = arrayListOf(),
) : Parcelable
