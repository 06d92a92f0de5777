/*
 * Parcelable pairing of mask_url and prompt strings, with toString printing both fields by name.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InPaint(
    val mask_url : String = "",
    val prompt : String = ""
) : Parcelable {
    override fun toString(): String {
        return "InPaint(mask_url=$mask_url, prompt=$prompt)"
    }
}
