/*
 * Forms a parcelable category tree: each node holds prompts and nested subcategories, both lists
 * nullable though defaulting to empty.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrawCategoryData(
    val category_id: String = "",
    val category_name: String = "",
    val prompts: List<DrawPromptData>? = listOf(),
    val sub_categorys: List<DrawCategoryData>? = listOf()
) : Parcelable
