/*
 * Parcelable request body pairing an integer ty with a mutable list of ItemsData.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatGetPromptPostRequest(val ty: Int, val items: MutableList<ItemsData>) : Parcelable {

}
