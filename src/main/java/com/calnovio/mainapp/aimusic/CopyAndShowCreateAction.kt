/*
 * Opens the create dialog from a copy of the chosen item whose title and lyric are set to empty,
 * but only when the network check passes; otherwise nothing happens.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.data.AIMusicItemData

class CopyAndShowCreateAction(private val outer: DetailMusicPlayerSetup) : Function1<AIMusicItemData, Unit>{
    override fun invoke(item: AIMusicItemData) {
        if (AppContext.accessor.appContext.checkNetwork(true)) {
            val copyData = item.copy()
            copyData.title = ""
            copyData.lyric = ""
            outer.activity.showCreateDialog(copyData)
        }
    }

}
