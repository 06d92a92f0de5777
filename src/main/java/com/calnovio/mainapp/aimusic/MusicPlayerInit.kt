/*
 * Click handler that opens the detail player for the item currently playing in AIMusicActivity. If
 * the global player card reports progress above zero, it first records that position and the
 * AudioPlayer's total duration on the item as curProgressData, then calls setDetailMusicPlayer, so
 * the detail view can pick up where the card is.
 */
package com.calnovio.mainapp.aimusic

import android.view.View
import com.app.base.audio.AudioPlayer
import com.calnovio.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.calnovio.mainapp.aimusic.data.AIMusicCurPlayProgressData
import com.calnovio.mainapp.main.R

internal class MusicPlayerInit(
    private val activity: AIMusicActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // With no playing item the click does nothing.
        val target = activity.playingItem ?: return
        // A missing card counts as progress 0, so the item keeps whatever progress data it already
        // had.
        if ((activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.getProgress() ?: 0L) > 0L) {
            val curPos = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.getProgress() ?: 0L
            var instance: AudioPlayer? = AudioPlayer.getOrCreate()
            if (instance == null) {
                synchronized(AudioPlayer::class.java) {
                    instance = AudioPlayer.getOrCreate()
                    if (instance == null) {
                        instance = AudioPlayer.getOrCreate()
                    }
                }
            }
            val totalDuration = instance!!.getDurationSeconds()
            target.curProgressData =
                AIMusicCurPlayProgressData(curPos, totalDuration)
        }
        activity.setDetailMusicPlayer(target)
    }
}
