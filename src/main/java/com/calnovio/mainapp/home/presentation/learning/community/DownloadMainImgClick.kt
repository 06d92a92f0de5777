/*
 * Downloads the community image: a click asks DownloadMaterial, built on the fragment's activity,
 * to fetch the given URL.
 */
package com.calnovio.mainapp.home.presentation.learning.community

import android.view.View
import com.app.base.download.DownloadMaterial

/**
 *  下载主图图片
 *
 */
internal class DownloadMainImgClick(
    private val url: String,
    private val fragment: LearningCenterCommunityFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // requireActivity throws if the fragment is detached when the click arrives.
        val activity = fragment.requireActivity()
        DownloadMaterial(activity).requestDownload(url, 0)
    }
}
