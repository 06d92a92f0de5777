/*
 * Plays an item picked from the extend list in the detail player, passing a copy with the extend
 * info hidden and marked as a new play.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicItemData

class ExtendItemSelectedAction(val outer: ExtendListSetup) : Function1<AIMusicItemData, Unit>{
    override fun invoke(item: AIMusicItemData) {
        // The activity is reached through the outer chain: ExtendListSetup, then ExtendListAction,
        // then DetailMusicPlayerSetup.
        outer.outer.outer.activity.setDetailMusicPlayer(item.copy().apply {
            isShowExtendInfo = false
            isNewPlay = true
        })
    }

}
