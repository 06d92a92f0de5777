package com.calnovio.mainapp.home.presentation.creator.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 单次AI作画返回的图片记录
 */
@Parcelize
data class AIDrawImageData(
    val ct: Long = 0,
    val dt: Long = 0,
    val id: String = "",
    val image_count: Long = 0,
    val prompt: String = "",
    val res_rel: ArrayList<ImageData> = arrayListOf(),
    val seq: Long = 0,
    val size: String = "",
    val ty: Long = 0,
    val uid: String = "",
    val ut: Long = 0,
    var selected: Boolean = false,
    val errorCode: Int = 0,
    val errorMsg: String = "",
    val pay_count: Int = 0,
    val model_price: Int = 0,
    val pay_texts: String = "订阅的会员已过期/针对本次使用付费或订阅会员解锁无限使用"                //付费文案
): Parcelable
