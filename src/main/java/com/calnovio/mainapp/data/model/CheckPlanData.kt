/*
 * Parcelable plan-check result whose fields all default to false, zero or empty, so a no-argument
 * instance is unpaid and unexpired.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckPlanData(
    val paid: Boolean=false,
    val expire: Boolean=false,
    val model_type: String="",
    val present_count: Int=0,
    val toast_msg: String=""
):Parcelable
