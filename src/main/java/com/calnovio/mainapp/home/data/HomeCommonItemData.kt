/*
 * Parcelable home item holding a title, images, a jump type and target, and card data; every field
 * has a default, so it can be built empty.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import com.calnovio.mainapp.data.model.CardData
import kotlinx.android.parcel.Parcelize

/**
 * card_item is nullable but defaults to a new CardData, not null.
 */
@Parcelize
data class HomeCommonItemData(
    val title: String = "", // 标题
    val banner_img_url: String = "", // banner 图片
    val jump_type: String = "", // 跳转 type
    val jump_url: String = "", // 跳转目标
    val card_item: CardData? = CardData(), // 卡片数据
    val model_id: Int = 0,
    val model_name: String = "",
    val icon_url: String = "", // 图标
) : Parcelable
