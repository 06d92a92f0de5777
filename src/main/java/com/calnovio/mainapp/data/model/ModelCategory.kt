/*
 * Groups a list of models under one category name, and can be passed between Android components as
 * a Parcelable.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * With Gson, categoryName is read from the category_name JSON key.
 */
@Parcelize
data class ModelCategory(
	@SerializedName("category_name")
	val categoryName: String,
	val models: List<Model> = emptyList()
) : Parcelable
