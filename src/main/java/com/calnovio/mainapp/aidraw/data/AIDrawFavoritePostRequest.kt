package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 【收藏图片】的请求体
 */
@Parcelize
data class AIDrawFavoritePostRequest(
    val id: Int,
    val favorite: Boolean = true,
    val message_id: String
): Parcelable
