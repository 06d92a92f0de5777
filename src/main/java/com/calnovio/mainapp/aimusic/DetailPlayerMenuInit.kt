/*
 * Sets an item menu's view click to a DetailPlayerSaveCard, which reaches the activity back
 * through this object's parent links.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.ItemMenuState

internal class DetailPlayerMenuInit(
    val parent: DetailPlayerShareInit
) : (ItemMenuState) -> Unit {
    override fun invoke(p1: ItemMenuState) {
        p1.onViewClick = DetailPlayerSaveCard(this)
    }
}
