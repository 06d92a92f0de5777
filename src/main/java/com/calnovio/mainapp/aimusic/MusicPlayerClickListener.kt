/*
 * Opens the detail player for the currently playing item when a view is clicked. With no playing
 * item, nothing happens. If the global player card reports positive progress, that progress and
 * the shared player's duration are first stored on the item.
 */
package com.calnovio.mainapp.aimusic

import android.view.View
import com.app.base.audio.AudioPlayer
import com.calnovio.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.calnovio.mainapp.aimusic.data.AIMusicCurPlayProgressData
import com.calnovio.mainapp.main.R

class MusicPlayerClickListener(private val activity: AIMusicNewActivity) : ((View) -> Unit) {

    override fun invoke(it: View) {

        val data = activity.getPlayingMusicItem() ?: return

        // A missing card counts as zero progress, so the item keeps its existing progress data.
        if ((activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                ?.getProgress() ?: 0L) > 0
        ) {

            // Create the shared player on first use
            if (AudioPlayer.getOrCreate() == null) {

                synchronized(AudioPlayer::class.java) {

                    if (AudioPlayer.getOrCreate() == null) {

                        AudioPlayer.getOrCreate()

                    }

                }

            }

            data.curProgressData = AIMusicCurPlayProgressData(

                activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)

                    ?.getProgress() ?: 0L,

                AudioPlayer.getOrCreate().getDurationSeconds(),

                )
        }

        activity.setDetailMusicPlayer(data)

    }

}
