/*
 * Handles a share request by passing the dialog context, the item and a ShareDataMenuSetup to
 * cn.belnoro.android.l.O0. That setup gives the menu state a click action that saves a card.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.dialog.DetailDialogState

/**
 * 处理分享回调
 */
class ShareDataHandler(
    val outer: DetailMusicPlayerSetup,
    val dialogState: DetailDialogState
) : Function1<AIMusicItemData, Unit>{
    override fun invoke(shareData: AIMusicItemData) {
        cn.belnoro.android.l.O0(dialogState.context, shareData, ShareDataMenuSetup(this))
    }
}
