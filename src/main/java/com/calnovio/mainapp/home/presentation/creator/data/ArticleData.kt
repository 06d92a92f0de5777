package com.calnovio.mainapp.home.presentation.creator.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One generated article of "my articles" (aimoss/chat/list_article). ct is the creation time in
 * milliseconds; selected is local UI state of the delete mode.
 */
@Parcelize
data class ArticleData(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val tags: String = "",
    val ct: Long = 0,
    var selected: Boolean = false,
) : Parcelable
