/*
 * Middle link of the detail dialog chain: when edit is clicked for an item, it passes the dialog's
 * context, that item and a new DetailPlayerMenuInit holding this object to l.O0, so a later save
 * can climb back to the activity.
 */
package com.calnovio.mainapp.aimusic

import cn.belnoro.android.l
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.dialog.DetailDialogState

internal class DetailPlayerShareInit(
    val parent: DetailPlayerInit,
    private val detailState: DetailDialogState
) : (AIMusicItemData) -> Unit {
    override fun invoke(shareData: AIMusicItemData) {
        l.O0(
            detailState.context,
            shareData,
            DetailPlayerMenuInit(this)
        )
    }
}
