/*
 * Wraps the top-level list of draw categories, defaulting to an empty list.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrawAllPromptData(
    val items: List<DrawCategoryData> = listOf()
) : Parcelable
