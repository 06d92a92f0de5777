/*
 * Parcelable wrapper holding ItemsData; @Parcelize generates the parceling code.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateData(
    val items: List<ItemsData>
) : Parcelable
