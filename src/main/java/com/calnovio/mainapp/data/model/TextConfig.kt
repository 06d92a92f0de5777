/*
 * Parcelable text-input settings: a word limit that defaults to 1000, plus title and placeholder
 * strings for the limit and prompt fields.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextConfig(
    val word_limit: Int = 1000,
    val word_limit_title: String = "",
    val word_limit_placeholder: String = "",
    val prompt_title: String = "",
    val prompt_placeholder: String = ""
) : Parcelable
