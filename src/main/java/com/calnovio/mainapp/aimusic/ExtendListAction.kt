/*
 * Opens the extend-list dialog for a music list. It builds the dialog state from the detail
 * dialog's context and the list, with the flag set when the detail item's create_type is 3.
 * ExtendListSetup then attaches the item-selected handler, and the dialog is shown.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicListData
import com.calnovio.mainapp.aimusic.dialog.AIMusicExtendParentDialog
import com.calnovio.mainapp.aimusic.dialog.DetailDialogState
import com.calnovio.mainapp.aimusic.dialog.ExtendListState

class ExtendListAction(
    val outer: DetailMusicPlayerSetup,
    private val dialogState: DetailDialogState
) : Function1<AIMusicListData, Unit>{
    override fun invoke(listData: AIMusicListData) {
        val state = ExtendListState(
            dialogState.context,
            listData, dialogState.itemData.create_type == 3
        )
        // Runs before show(), so the state already carries its selection handler when the dialog
        // appears.
        ExtendListSetup(this).invoke(state)
        AIMusicExtendParentDialog(state).show()
    }

}
