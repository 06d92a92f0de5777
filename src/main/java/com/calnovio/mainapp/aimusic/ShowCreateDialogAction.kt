/*
 * Opens the create dialog for the given item as passed, only when the network check passes; unlike
 * the copy-based actions, no fields are cleared or flagged.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.data.AIMusicItemData

/**
 * 打开创作弹窗
 */
class ShowCreateDialogAction(private val outer: DetailMusicPlayerSetup) : Function1<AIMusicItemData, Unit>{
    override fun invoke(item: AIMusicItemData) {
        if (AppContext.accessor.appContext.checkNetwork(true)) {
            outer.activity.showCreateDialog(item)
        }
    }

}
