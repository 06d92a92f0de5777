/*
 * Opens the gallery when an image in the detail fragment's adapter is tapped, converting every
 * adapter item to MixMedia and starting at the tapped position, with downloading enabled and the
 * app name taken from resources.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.app.Activity
import com.app.base.data.api.MixMedia
import com.calnovio.mainapp.home.presentation.creator.data.ImageData
import com.calnovio.mainapp.home.presentation.creator.data.toMixMedia
import com.calnovio.mainapp.main.R
import com.calnovio.sysapp.gallery.GalleryActivity

class DetailImageClickListener : AIDrawDetailFragment.ImageItemAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: ImageData) {
        // The whole adapter list is sent, so position indexes the same list the tap came from.
        val list: List<ImageData> = fragment.getImageItemAdapter().getItems()
        val mediaList = ArrayList<MixMedia>()
        for (media in list) {
            mediaList.add(media.toMixMedia())
        }
        // The builder is started with fragment.context cast to Activity, so the fragment must be
        // attached to an activity when an item is tapped.
        GalleryActivity.GalleryBuilder().apply {
            setMediaList(mediaList)
            setPosition(position)
            setAppName(fragment.resources.getString(R.string.app_name))
            setCanDownload(true)
        }.start(fragment.context as Activity)
    }

    constructor(fragment: AIDrawDetailFragment) : super() {
        this.fragment = fragment
    }

    private var fragment: AIDrawDetailFragment
}
