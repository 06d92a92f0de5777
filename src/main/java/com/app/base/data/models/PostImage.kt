/*
 * Parcelable image record where every field has a default, and uri parses Image.
 */
package com.app.base.data.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PostImage(
        val Image: String = "",
        val Desc: String = "",
        val Height: Int = 0,
        val Width: Int = 0,
        val Loc: List<String>? = null,
        val Label: String = ""
) : Parcelable {

    /**
     * Re-parsed from Image on every read; the result is never cached.
     */
    val uri: Uri
        get() = Uri.parse(Image)

}
