/*
 * Holds one still-image cell in the red packet cover grid, using the same item layout as the video
 * cells. Binding hides the layout's video view, shows the image view and loads coverImg into it,
 * with an error placeholder drawable if the load fails.
 */
package com.calnovio.mainapp.redpacket.widget

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.R as BaseR
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.redpacket.data.RedPacketCover

internal class CoverImageViewHolder(itemView: View) :
    KtViewHolder(itemView) {

    private val videoView = itemView.findViewById<VideoView>(R.id.videoView)
    private val coverImage = itemView.findViewById<ImageView>(R.id.ivCover)

    fun bindCover(item: RedPacketCover) {
        // The layout also contains a VideoView, so each bind explicitly hides the video and shows
        // the image; a cell therefore never shows both.
        videoView.setGone()
        coverImage.setVisible()
        ImageLoader.getInstance().display(
            coverImage, item.coverImg, DisplayConfig.create().setErrorPlaceholder(
                BaseR.drawable.bg_common_d8d8d8_16
            )
        )
    }
}
