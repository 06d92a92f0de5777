/*
 * Parcelable request holding one integer id, with its Parcel code generated by @Parcelize.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawImgDelPostRequest(val id: Int):Parcelable
