/*
 * Parcelable home payload grouping four cards (choice, recommend, hottest, newest) with an error
 * message and an error code.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument instance has four hidden empty cards and errorCode
 * 0.
 */
@Parcelize
data class AIMusicHomeData(
    val choice: AIMusicHomeCardData = AIMusicHomeCardData(),
    val recommend: AIMusicHomeCardData = AIMusicHomeCardData(),
    val hottest: AIMusicHomeCardData = AIMusicHomeCardData(),
    val newest: AIMusicHomeCardData = AIMusicHomeCardData(),
    val errorMsg: String = "",
    val errorCode: Int = 0,
) : Parcelable
