/*
 * Holds one inspiration entry's detail as an immutable Parcelable value. Every field has a
 * default, so a partly filled instance can be built, and user is a nested InspirationUserInfo
 * created with no arguments.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationDetailData(
    val class_id: String = "",// 分区ID
    val dialog_id: Int = 0,// 会话ID
    val draw_id: Int = 0,// 创意ID
    val source_id: String = "",// 源图ID
    val title: String = "",// 标题
    val describe: String = "",// 详细描述
    val head_pic: String = "",// 图片地址
    val create_time: String = "",// 时间
    val user: InspirationUserInfo = InspirationUserInfo(),
    val prompt_word: String = "",// 提述词
    val prompt_orig: String = "",// 提述词原文
    val error: String = ""
): Parcelable
