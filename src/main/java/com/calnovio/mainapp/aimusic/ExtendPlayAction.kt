/*
 * When the network check passes, opens the create dialog to extend the detail dialog's current
 * item, flagged as an extend and a new play.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.dialog.DetailDialogState

class ExtendPlayAction(
    private val outer: DetailMusicPlayerSetup,
    private val dialogState: DetailDialogState
) : Function1<AIMusicItemData, Unit>{
    override fun invoke(item: AIMusicItemData) {
        if (AppContext.accessor.appContext.checkNetwork(true)) {
            // The flags are set on a copy of the detail dialog's item, not on the invoked argument
            // or the state's own item.
            dialogState.itemData.copy().also {
                it.isExtend = true
                it.isNewPlay = true
                outer.activity.showCreateDialog(it)
            }
        }
    }

}
