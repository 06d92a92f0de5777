package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicItemData

/**
 * "做同款" row of the detail dialog's More menu: opens the create dialog filled from the song.
 */
class DetailDeleteClick(private val activity: AIMusicNewActivity) : (AIMusicItemData) -> Unit {
    override fun invoke(item: AIMusicItemData) {
        activity.showCreateDialog(item)
    }
}
