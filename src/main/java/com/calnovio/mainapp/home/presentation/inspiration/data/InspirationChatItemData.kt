/*
 * Holds one dialog entry with its counts, author and category ids. Every property defaults to zero
 * or an empty string, and Parcelize generates the Parcelable code.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationChatItemData(
    val dialog_id: Int = 0,
    val title: String = "",
    val use_num: Int = 0,
    val like_num: Int = 0,
    val collect_num: Int = 0,
    val page_views_num: Int = 0,
    val source: Int = 0,
    val create_time: String = "",
    val status: String = "",
    val user_id: Int = 0,
    val user_name: String = "",
    val user_img: String = "",
    val class_id: Int = 0,
    val parent_id: Int = 0,
) : Parcelable
