/*
 * Parcelable prompt entry pairing an integer id with cn text, both with defaults.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrawPromptData(
    val id: Int = 0,
    val cn : String = ""
) : Parcelable {
    override fun toString(): String {
        return "DrawPromptData(id=$id, cn=$cn)"
    }
}
