package com.calnovio.mainapp.home.presentation.creator.data

import android.net.Uri
import android.os.Parcelable
import com.app.base.data.api.MixMedia
import kotlinx.android.parcel.Parcelize

/**
 * One generated image of an AI-draw task (an entry of [AIDrawImageData.res_rel]).
 * state 5 = done, 9 = failed (see AIDrawFragment); selected is local UI state of the list.
 */
@Parcelize
data class ImageData(
    val id: String = "",
    val url: String = "",
    val thumb_url: String = "",
    val state: Int = 0,
    var selected: Boolean = false,
    // Display size in the detail list, written there when the item is laid out.
    var width: Int = 0,
    var height: Int = 0,
) : Parcelable

/**
 * Gallery item for this image (type 1 = picture: the gallery saves type 0 as a video); the
 * thumbnail falls back to the full image.
 */
fun ImageData.toMixMedia(): MixMedia =
    MixMedia(Uri.parse(url), Uri.parse(thumb_url.ifEmpty { url }), 1)
