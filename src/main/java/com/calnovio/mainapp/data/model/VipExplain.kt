/*
 * Parcelable VIP promotion content: title, description, three counts, home top and bottom images,
 * and a DanMuData member list, each with a default.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipExplain (
    val title: String = "会员VIP",
    val desc: String = "订阅会员无限畅聊，每天低至0.01元",
    @SerializedName("multi_level")
    val limit: Int = 6,
    val total: Int = 5000,
    val start: Int = 3283,
    val home_top_img: String = "https://static.app.example/app/image/pay_keep4.png",
    val home_bottom_img: String = "https://static.app.example/app/image/pay_keep3.png",
    val members: List<DanMuData> = emptyList()
) : Parcelable
