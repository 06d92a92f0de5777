/*
 * Dispatches each observed value to one of three AIMusicActivity updates, chosen by the type fixed
 * at construction. Both value and target are cast on every change, so value must be an
 * AIMusicItemData and target an AIMusicActivity, or the cast throws.
 */
package com.calnovio.mainapp.aimusic

import android.widget.TextView
import androidx.lifecycle.Observer
import com.calnovio.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

class AIMusicActivityObserver<T>(
    @JvmField val type: Int,
    @JvmField val target: Any
) : Observer<T> {

    // type selects which update of the activity this observer forwards to
    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                val data = value as AIMusicItemData
                val activity = target as AIMusicActivity
                activity.setDetailMusicPlayer(data)
            }
            1 -> {
                val data = value as AIMusicItemData
                val activity = target as AIMusicActivity
                activity.toggleGlobalPlay(data)
            }
            2 -> {
                val data = value as AIMusicItemData
                val activity = target as AIMusicActivity
                // Only the item that is playing renames the global player card; if playingItem is
                // null the right side is null, so the title updates only when data.music_id is
                // also null.
                if (data.music_id == activity.playingItem?.music_id) {
                    val card = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
                    // findViewById returns null when the card is not in the current layout, so the
                    // rename is skipped.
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
