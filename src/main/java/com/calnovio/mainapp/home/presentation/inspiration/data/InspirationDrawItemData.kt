/*
 * Holds one draw item's listing data as a Parcelable value: counters, author, partition and image
 * size. Its two helpers check the size and derive the aspect ratio from it.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationDrawItemData(
    val draw_id: Int = 0,// 创意ID
    val title: String = "",// 标题
    val prompt_word: String = "",// 提述词
    val head_pic: String = "",// 图片地址
    val page_views_num: Int = 0,// 浏览量
    val use_num: Int = 0,// 使用量
    val like_num: Int = 0,// 点赞量
    val collect_num: Int = 0,// 收藏量
    val source: Int = 0,// 图片数据来源
    val create_time: String = "",// 时间
    val status: String = "",
    val user_id: Int = 0,
    val user_name: String = "",
    val class_id: Int = 0,// 分区ID
    val parent_id: Int = 0,// 作品ID 如果有值，则该作品为某作品衍生作品
    val width: Int = 512,// 图片宽
    val height: Int = 512// 图片高
) : Parcelable {
    /**
     * True only when both sides are positive. Check this before calling whRate, because a zero
     * width makes the ratio Infinity or NaN.
     */
    fun isImgValid(): Boolean {
        return width > 0 && height > 0
    }

    /**
     * Multiplying by 1.0f forces float division, so width 512 and height 768 gives 1.5 rather than
     * a truncated 1.
     */
    fun whRate(): Float {
        return height * 1.0f / width
    }
}
