/*
 * Parcelable holder of three string lists, each defaulting to empty; nothing here requires equal
 * lengths.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnimContent(
    val anim_top_img: List<String> = listOf(),
    val anim_title: List<String> = listOf(),
    val anim_content: List<String> = listOf()
) : Parcelable
