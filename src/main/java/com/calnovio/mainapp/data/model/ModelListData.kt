/*
 * Holds the available models split into five lists by kind: text, draw, music, video and voice.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each list defaults to empty when built in Kotlin, so an absent kind means no models rather than
 * null.
 */
@Parcelize
data class ModelListData(
	val text: List<Model> = arrayListOf(),
	val draw: List<Model> = emptyList(),
	val music: List<Model> = arrayListOf(),
	val video: List<Model> = arrayListOf(),
	val voice: List<Model> = arrayListOf()
): Parcelable
