/*
 * Apps section: a show flag plus CardData items, so the defaults give a hidden, empty section.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import com.calnovio.mainapp.data.model.CardData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeAppsData(
    val show: Boolean = false,
    val items: List<CardData> = emptyList(),
) : Parcelable
