package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicItemData

/**
 * "Same style" row of the detail dialog's More menu: opens the create dialog with a copy of the
 * song whose title and lyric are cleared, so only its style carries over.
 */
class DetailShareClick(private val activity: AIMusicNewActivity) : (AIMusicItemData) -> Unit {
    override fun invoke(item: AIMusicItemData) {
        val cloneData = item.copy()
        cloneData.title = ""
        cloneData.lyric = ""
        activity.showCreateDialog(cloneData)
    }
}
