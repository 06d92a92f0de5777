/*
 * Pairs a category_key with a category_name, both empty by default, and is parcelable through
 * @Parcelize.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationTabItemData(val category_key: String = "", val category_name: String = "") :
    Parcelable
