/*
 * Parcelable parameter entry whose defaults allow a no-argument instance; precondition and items
 * may be null.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties only.
 */
@Parcelize
data class ParamsData(
    val id: Int = 0,
    val precondition: List<PreconditionData>? = null,
    val param_name: String = "",
    var param_desc: String = "",
    var item_type: Int = 0,
    var items_title: String = "",
    var items: List<ItemData>? = null,
    val advanced: Int = 0,
    val depend_on: Boolean = false,
) : Parcelable
