/*
 * Binds a red packet cover to a recycler row by playing its coverImg URI as muted video in the
 * row's VideoView, while the cover ImageView is set invisible. The two shared listener objects
 * handle silencing and looping once the video is prepared. The owner uses pause and resume to stop
 * or restart playback, and each checks isPlaying first, so calling either twice in a row has no
 * further effect.
 */
package com.calnovio.mainapp.redpacket.widget

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.setInvisible
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.redpacket.data.RedPacketCover

internal class RedPacketCoverHolder(itemView: View) : KtViewHolder(itemView) {

    private var coverImage: ImageView = itemView.findViewById(R.id.ivCover)
    private val videoView: VideoView = itemView.findViewById(R.id.videoView)

    fun bind(item: RedPacketCover) {
        videoView.setVisible()
        coverImage.setInvisible()
        videoView.clipToOutline = true
        videoView.setVideoURI(Uri.parse(item.coverImg))

        videoView.setOnPreparedListener(LoopMutePreparedListener)
        videoView.setOnCompletionListener(MuteCompletionListener)

        // Stops any playback left from an earlier bind of this recycled row before the URI is set
        // again and started. The listeners are attached first, so the new preparation uses them.
        videoView.stopPlayback()
        videoView.setVideoURI(Uri.parse(item.coverImg))
        videoView.start()
    }

    fun pause() {
        if (videoView.isPlaying) {
            videoView.pause()
        }
    }

    fun resume() {
        if (!videoView.isPlaying) {
            videoView.start()
        }
    }
}
