/*
 * A Parcelable list of CardData items plus an error string, built on PagingBase.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import com.app.base.data.api.PagingBase

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardDataList(val items:List<CardData> = emptyList(),val error:String="") : PagingBase(),
    Parcelable
