/*
 * Parcelable bundle of what the gallery shows: the media list, the starting position, the title
 * and permission flags.
 */
package com.calnovio.sysapp.gallery.data

import android.os.Parcelable
import com.app.base.data.api.MixMedia
import kotlinx.android.parcel.Parcelize

/**
 * position is the only property without a default, so callers must always pass it.
 */
@Parcelize
data class GalleryInfo(
        val title:String ="",
        val position:Int,
        val useTransition: Boolean = false,
        val deletable:Boolean = false,
        val canDownload:Boolean = false,
        val mixMedias:MutableList<MixMedia> = mutableListOf(),
        val transOffsetY:Int = 0,
        val appName:String = "Lumora"
) : Parcelable
