/*
 * Carries a list of draw items and an error text, extends NewPagingBase, and can be passed through
 * a Parcel via @Parcelize.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable

import com.app.base.data.api.NewPagingBase

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationDrawListData(
    val items: List<InspirationDrawItemData> = emptyList(),
    val error: String = ""
) : NewPagingBase(), Parcelable
