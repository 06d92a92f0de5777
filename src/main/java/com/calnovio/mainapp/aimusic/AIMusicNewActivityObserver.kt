/*
 * Dispatches each observed AIMusicItemData to one of three AIMusicNewActivity updates, chosen by
 * the type fixed at construction: 0 sets the detail player, 1 updates the bottom player, and 2
 * renames the global player card. The target is cast on every change, so it must be an
 * AIMusicNewActivity.
 */
package com.calnovio.mainapp.aimusic

import android.widget.TextView
import androidx.lifecycle.Observer
import com.calnovio.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

class AIMusicNewActivityObserver<T>(
    @JvmField val type: Int,
    @JvmField val target: Any
) : Observer<T> {

    // type selects which update of the activity this observer forwards to
    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                val data = value as AIMusicItemData
                val activity = target as AIMusicNewActivity
                activity.setDetailMusicPlayer(data)
            }
            1 -> {
                val data = value as AIMusicItemData
                val activity = target as AIMusicNewActivity
                activity.updateBottomPlayer(data)
            }
            2 -> {
                val data = value as AIMusicItemData
                val activity = target as AIMusicNewActivity
                // If getPlayingMusicItem returns null the right side is null, so the title updates
                // only when data.music_id is also null.
                if (data.music_id == activity.getPlayingMusicItem()?.music_id) {
                    // This reads the cardGlobalMusicNewPlayer card and leaves the title alone when
                    // the card is absent from the layout.
                    val card = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                    if (card != null) {
                        val title = data.title
                        card.findViewById<TextView>(R.id.tvGlobalMusicPlayName)?.text = title
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
