/*
 * A Parcelable card record; Gson maps its thumb_url and hot_count keys onto camelCase properties.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * It is open so it can be subclassed, and thumbUrl is its only var.
 */
@Parcelize
open class CardData(val ty: Int = 2000, val title: String = "", val desc: String = "", @SerializedName("thumb_url")var thumbUrl: String = "",val tag:String="",
               val assistant:String = "",@SerializedName("hot_count") val hotCount:Int=0): Parcelable
