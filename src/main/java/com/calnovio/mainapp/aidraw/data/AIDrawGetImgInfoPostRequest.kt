package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 获取生图消息的内容（和图片类似）
 */
@Parcelize
data class AIDrawGetImgInfoPostRequest(
    val message_id: String
) : Parcelable
