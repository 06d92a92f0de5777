/*
 * Parcelable holder of two creator tag lists; only the assistant list is renamed for Gson, from
 * the key assistant_tags, and it is a mutable ArrayList.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagList(
    val tags: List<CreatorTag> = emptyList(),
    @SerializedName("assistant_tags")
    val assistantTags: ArrayList<CreatorTag> = arrayListOf(),
) : Parcelable
