/*
 * Parcelable config with texts, an optional ImgConfig and a sysMsg list that Gson reads from
 * sys_msg; thumb_url is the only var field.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreatorConfig(
    val title : String = "",
    val desc : String  = "",
    var thumb_url: String  = "",
    val btn_title : String  = "",
    val img_config : ImgConfig? = null,
    @SerializedName("sys_msg")
    val sysMsg: ArrayList<String>? = null,
) : Parcelable
