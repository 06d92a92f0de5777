/*
 * Parcelable home entry item; type, img_url, text and desc default to empty, but model_id and
 * model_name have no default and must be passed.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeAIEntryItemData(
    val type: String = "", // 入口 type
    // 图标入口
    val img_url: String = "", // 图标入口图片
    // 文字入口
    val text: String = "", // 入口文案
    val desc: String = "", // 入口描述
    val model_id: Int,
    val model_name: String,
) : Parcelable
