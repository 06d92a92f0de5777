/*
 * Sets the item-menu state's view-click handler to ShareDataSaveAction, which reaches the activity
 * back through this object's outer chain.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.ItemMenuState

/**
 * 设置导出图片回调
 */
class ShareDataMenuSetup(val outer: ShareDataHandler) : Function1<ItemMenuState, Unit>{
    override fun invoke(state: ItemMenuState) {
        state.onViewClick = ShareDataSaveAction(this)
    }

}
