package com.calnovio.mainapp.aimusic

import cn.belnoro.android.O0
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.dialog.DetailDialogState

/**
 * Share action of the detail dialog (share icon and the More menu's share row): opens the share
 * card for the dialog's current item; saving the card goes through the video view model.
 */
class DetailEditClick(
    private val activity: AIMusicNewActivity,
    private val dialog: DetailDialogState
) : (AIMusicItemData) -> Unit {
    override fun invoke(item: AIMusicItemData) {
        activity.O0(dialog.itemData) {
            onViewClick = { view ->
                activity.videoViewModel.saveCard(activity, view)
            }
        }
    }
}
