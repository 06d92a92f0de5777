/*
 * Sets a detail dialog's edit click to a DetailPlayerShareInit, which keeps this object and the
 * dialog state for the rest of the chain.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.DetailDialogState

internal class DetailPlayerInit(
    val activity: AIMusicActivity
) : (DetailDialogState) -> Unit {
    override fun invoke(detailState: DetailDialogState) {
        detailState.onEditClick = DetailPlayerShareInit(this, detailState)
    }
}
