/*
 * Parcelable configuration that combines card data with the full style list. Both fields default
 * to fresh default instances rather than null.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicCfgData(
    val music_card: AIMusicCardData = AIMusicCardData(),
    val style_list: AIMusicStyleAllData = AIMusicStyleAllData()
) : Parcelable
